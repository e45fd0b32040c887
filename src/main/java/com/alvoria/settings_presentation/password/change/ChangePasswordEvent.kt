/*
 * Closed set of change-password events; save and each field edit carry all three password values,
 * so a handler gets the whole form from any one event.
 */
package com.alvoria.settings_presentation.password.change

sealed class ChangePasswordEvent {
  data class OnSavePressed(
    val password: String,
    val newPassword: String,
    val confirmPassword: String,
  ) : ChangePasswordEvent()

  data class OnPasswordChanged(
    val password: String,
    val newPassword: String,
    val confirmPassword: String,
  ) : ChangePasswordEvent()

  data class OnNewPasswordChanged(
    val password: String,
    val newPassword: String,
    val confirmPassword: String,
  ) : ChangePasswordEvent()

  data class OnConfirmPasswordChanged(
    val password: String,
    val newPassword: String,
    val confirmPassword: String,
  ) : ChangePasswordEvent()

  /**
   * Holds no data, so one shared instance serves every dismissal.
   */
  object OnDismissErrorAlert : ChangePasswordEvent()
}
