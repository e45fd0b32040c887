/*
 * User actions the email-confirmation screen sends to its view model; only code entry carries
 * data.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation

sealed class ConfirmEmailEvent {
    data object OnDismissAlert : ConfirmEmailEvent()
    data object OnResendEmailPressed : ConfirmEmailEvent()
    data object OnBackPressed : ConfirmEmailEvent()
    data class OnCodeEntered(val code: String) : ConfirmEmailEvent()
}
