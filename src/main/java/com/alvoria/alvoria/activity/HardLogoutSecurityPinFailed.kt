/*
 * Callable that performs a hard logout through the activity's logout handler, passing false and
 * the security-PIN-failed reason.
 */
package com.alvoria.alvoria.activity

import com.alvoria.core_domain.domain.model.LogoutReason

class HardLogoutSecurityPinFailed(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.logoutHandler.handleHardLogout(
            false,
            LogoutReason.SECURITY_PIN_FAILED,
        )
    }
}
