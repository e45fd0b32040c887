/*
 * Lists the actions the change-email screen sends: going back, dismissing the error alert and
 * choosing an email.
 */
package com.alvoria.settings_presentation.email

sealed class ChangeEmailEvent {
    data object OnBackPressed : ChangeEmailEvent()

    data object OnDismissErrorAlert : ChangeEmailEvent()

    data class OnChangeEmailSelected(val email: String) : ChangeEmailEvent()
}
