package com.alvoria.alvoria.activity

import com.alvoria.core_domain.domain.model.LogoutReason

/**
 * Lambda from MainActivity.onCreate.
 */
internal class PasswordResetLogout(
  private val activity: MainActivity,
) : () -> Unit {
  public override fun invoke() {
    // Hard logout with PASSWORD_RESET as the reason, asking for pending view-model tasks to be
    // completed.
    activity.logoutHandler.handleHardLogout(
      completePendingViewModelTasks = true,
      logoutReason = LogoutReason.PASSWORD_RESET,
    )
  }
}
