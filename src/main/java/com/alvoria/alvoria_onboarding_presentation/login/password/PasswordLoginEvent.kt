/*
 * Closed set of user actions for a password login screen; because the class is sealed, a when over
 * these events can be exhaustive without an else branch.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

import android.content.Context

sealed class PasswordLoginEvent {
    data class OnEmailChanged(val email: String) : PasswordLoginEvent()
    data object OnForgotPasswordClicked : PasswordLoginEvent()
    data object OnBackPressed : PasswordLoginEvent()
    data object OnDismissErrorAlert : PasswordLoginEvent()
    data object OnSignOutPressed : PasswordLoginEvent()
    data object OnSignOutConfirmed : PasswordLoginEvent()
    data class OnLoginPressed(
        val email: String,
        val password: String,
        val context: Context,
    ) : PasswordLoginEvent()

    /**
     * Unlike OnLoginPressed, this event carries no email, only the password and an Android
     * Context.
     */
    data class OnContinuePressed(
        val password: String,
        val context: Context,
    ) : PasswordLoginEvent()
}
