/*
 * User actions for password reset: going back, dismissing the error alert, and changing the email.
 */
package com.alvoria.onboarding_presentation.password_reset

sealed class PasswordResetEvent {
    data object OnBackPressed : PasswordResetEvent()
    data object OnDismissErrorAlert : PasswordResetEvent()
    data class OnChangeEmailSelected(val email: String) : PasswordResetEvent()
}
