/*
 * Contract for ending a user session at two strengths, with callers supplying callbacks and flags
 * for clearing logged-in data.
 */
package com.alvoria.core_domain.domain.util

import com.alvoria.core_domain.domain.model.LogoutReason

interface LogoutHandler {
    fun handleHardLogout(userInitiated: Boolean, reason: LogoutReason)
    fun handleSoftLogout()
    fun setUiHandler(handler: () -> Unit)
    fun setLoggedInDataWipedHandler(handler: () -> Unit)
    fun clearLoggedInData(notify: Boolean, resetAnalytics: Boolean, handler: () -> Unit)
}
