/*
 * A function object that passes each call on to the supplied login-success callback.
 */
package com.alvoria.onboarding_presentation.navigation

internal class LoginSuccessAction(
    private val onLoginSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoginSuccess()
    }
}
