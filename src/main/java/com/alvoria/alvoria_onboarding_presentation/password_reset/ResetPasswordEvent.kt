/*
 * User actions for password reset: submit an email, or dismiss the alert.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset

sealed class ResetPasswordEvent {
    data class OnResetPassword(val email: String) : ResetPasswordEvent()
    data object OnDismissAlert : ResetPasswordEvent()
}
