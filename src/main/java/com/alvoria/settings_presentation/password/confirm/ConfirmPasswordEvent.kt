/*
 * User actions passed to ConfirmPasswordViewModel.onEvent. Only OnConfirmPassword carries data:
 * the entered password and an Android Context.
 */
package com.alvoria.settings_presentation.password.confirm

import android.content.Context

sealed class ConfirmPasswordEvent {
    data object OnDismissErrorAlert : ConfirmPasswordEvent()
    data object OnForgotPasswordPressed : ConfirmPasswordEvent()
    data class OnConfirmPassword(val password: String, val context: Context) :
        ConfirmPasswordEvent()

    data object OnBackPressed : ConfirmPasswordEvent()
}
