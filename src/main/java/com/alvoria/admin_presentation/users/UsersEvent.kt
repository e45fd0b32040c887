/*
 * Actions raised on the users screen. OnOptionSelected pairs the chosen user with an integer tag,
 * which UserOption.option can resolve.
 */
package com.alvoria.admin_presentation.users

import com.alvoria.access_domain.model.HospitalUser

sealed class UsersEvent {
    object OnBackPressed : UsersEvent()
    object OnAddUserPressed : UsersEvent()
    object OnDismissErrorAlert : UsersEvent()
    data class OnOptionSelected(val user: HospitalUser, val optionTag: Int) : UsersEvent()
}
