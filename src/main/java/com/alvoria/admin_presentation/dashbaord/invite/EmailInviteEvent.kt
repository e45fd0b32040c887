/*
 * Defines the user actions the email invite screen sends to its view model.
 */
package com.alvoria.admin_presentation.dashbaord.invite

sealed class EmailInviteEvent {
    data class OnInvitePressed(val email: String) : EmailInviteEvent()
    data object OnBackPressed : EmailInviteEvent()
    data object OnDismissErrorAlert : EmailInviteEvent()
}
