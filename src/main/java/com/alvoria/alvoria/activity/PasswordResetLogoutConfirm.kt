/*
 * Starts the activity's hard logout as user-initiated with the password-reset reason, making the
 * same call as PasswordResetLogout.
 */
package com.alvoria.alvoria.activity

import com.alvoria.core_domain.domain.model.LogoutReason

/**
 * Lambda from MainActivity.onCreate.
 */
internal class PasswordResetLogoutConfirm(
  private val activity: MainActivity,
) : () -> Unit {
  public override fun invoke() {
    activity.logoutHandler.handleHardLogout(
      userInitiated = true,
      reason = LogoutReason.PASSWORD_RESET,
    )
  }
}
