package com.alvoria.alvoria.activity

import com.alvoria.core_domain.domain.model.LogoutReason

/**
 * Lambda from MainActivity.onCreate.
 */
internal class PasswordResetLogout(
  private val activity: MainActivity,
) : () -> Unit {
  public override fun invoke() {
    // Hard logout with PASSWORD_RESET as the reason, started by the user.
    activity.logoutHandler.handleHardLogout(
      userInitiated = true,
      reason = LogoutReason.PASSWORD_RESET,
    )
  }
}
