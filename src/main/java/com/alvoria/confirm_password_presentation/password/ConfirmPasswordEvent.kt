/*
 * Lists the user actions the confirm-password screen sends to its view model's onEvent handler.
 */
package com.alvoria.confirm_password_presentation.password

import android.content.Context

sealed class ConfirmPasswordEvent {
    data class OnConfirmPassword(val password: String, val context: Context) : ConfirmPasswordEvent()
    data object OnDismissErrorAlert : ConfirmPasswordEvent()
    data object OnForgotPasswordPressed : ConfirmPasswordEvent()
}
