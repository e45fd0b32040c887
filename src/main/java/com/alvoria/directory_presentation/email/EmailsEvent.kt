/*
 * Lists the user actions the emails screen reports: adding, refreshing, going back, picking an
 * email or an option tag, and dismissing an error alert.
 */
package com.alvoria.directory_presentation.email

import com.alvoria.email_domain.model.Email

sealed class EmailsEvent {
    data object OnAddEmailPressed : EmailsEvent()

    data object OnRefresh : EmailsEvent()

    data object OnBackPressed : EmailsEvent()

    data class OnEmailOptionSelected(val optionTag: Int) : EmailsEvent()

    data class OnEmailSelected(val email: Email) : EmailsEvent()

    data object OnDismissErrorAlert : EmailsEvent()
}
