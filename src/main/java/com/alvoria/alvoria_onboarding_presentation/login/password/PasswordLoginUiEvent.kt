/*
 * Events for the password login screen: clearing or resetting the password, or a successful login
 * that either ends the flow or leads to two-factor verification or setup, email confirmation or
 * organisation selection.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

sealed class PasswordLoginUiEvent {
    data object ClearPassword : PasswordLoginUiEvent()
    data object ResetPassword : PasswordLoginUiEvent()
    data object LoginSuccess : PasswordLoginUiEvent()
    data object LoginSuccessVerifyTwoFA : PasswordLoginUiEvent()
    data object LoginSuccessSetupTwoFA : PasswordLoginUiEvent()
    data object LoginSuccessConfirmEmail : PasswordLoginUiEvent()
    data object LoginSuccessSelectOrganisation : PasswordLoginUiEvent()
}
