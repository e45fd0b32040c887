/*
 * Runs logout and data-wipe flows. Each public entry point launches a GlobalScope coroutine on the
 * IO dispatcher. It may track a logout event, then wipes stored data through clearData, then
 * switches to the main thread to run a callback. Two mutable function fields hold the UI
 * callbacks, which setUiHandler and setLoggedInDataWipedHandler set. They default to no-ops, so a
 * flow that finishes before registration shows nothing. trackLogout runs before clearData because
 * it reads the user from the same repository whose local storage clearData then clears.
 */
package com.alvoria.alvoria.util

import android.app.Application
import com.alvoria.alvoria.service.LogoutServices
import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_ui.util.WebViewCache
import com.alvoria.user_domain.repository.LogoutRepository
import com.alvoria.user_domain.repository.LogoutSecurityProtocol
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutHandlerImpl(
    private val app: Application,
    private val switchLogoutRepository: LogoutRepository,
    private val alvoriaLogoutRepository: AlvoriaLogoutRepository,
    private val rudderClient: RudderClient,
    private val webViewCache: WebViewCache,
) : LogoutHandler {
    /**
     * Each setter replaces the stored callback, so a second registration discards the first and
     * only the latest one runs.
     */
    private var handleLogoutUi: () -> Unit = {}
    private var handleDataWiped: () -> Unit = {}

    override fun handleHardLogout(
        userInitiated: Boolean,
        reason: LogoutReason,
    ) {
        // The coroutine is not tied to any caller's lifecycle, so this method returns at once and
        // the wipe keeps going even if the caller's screen goes away.
        GlobalScope.launch(Dispatchers.IO) {
            trackLogout(reason)
            clearData(
                resetAnalytics = true,
                securityProtocol =
                    LogoutSecurityProtocol(
                        keepUserValues =
                            !(reason == LogoutReason.MANUAL ||
                                reason == LogoutReason.ALVORIA_AUTH_FAILED ||
                                reason == LogoutReason.SWITCH_AUTH_FAILED),
                    ),
            )

            withContext(Dispatchers.Main) {
                handleLogoutUi()
            }
        }
    }

    override fun clearLoggedInData(
        notify: Boolean,
        resetAnalytics: Boolean,
        handler: () -> Unit,
    ) {
        // Unlike both logout paths, nothing is tracked here, and keepAllValues asks the repository
        // to keep all values while it clears logged-in data.
        GlobalScope.launch(Dispatchers.IO) {
            clearData(
                resetAnalytics = resetAnalytics,
                securityProtocol =
                    LogoutSecurityProtocol(
                        keepAllValues = true,
                    ),
            )

            withContext(Dispatchers.Main) {
                // The caller's handler always runs first; the registered wiped callback runs after
                // it, and only when notify is true.
                handler()
                if (notify) handleDataWiped()
            }
        }
    }

    override fun handleSoftLogout() {
        GlobalScope.launch(Dispatchers.IO) {
            // A soft logout is always reported as MANUAL and uses the protocol's default settings
            // instead of deriving them from a reason.
            trackLogout(LogoutReason.MANUAL)
            clearData(
                resetAnalytics = true,
                securityProtocol =
                    LogoutSecurityProtocol(),
            )

            withContext(Dispatchers.Main) {
                handleLogoutUi()
            }
        }
    }

    private suspend fun clearData(
        resetAnalytics: Boolean,
        securityProtocol: LogoutSecurityProtocol,
    ) {
        // The push installation is deregistered while the session that registered it remains.
        EntryPointAccessors.fromApplication(app, LogoutServices::class.java).logoutService.logout()
        // The privacy agreement is cleared exactly when analytics are reset, so both follow the
        // same flag.
        switchLogoutRepository.clearLocalStorageForLogout(
            includePrivacyAgreement = resetAnalytics,
            securityProtocol = securityProtocol,
        )
        alvoriaLogoutRepository.clearLocalStorageForLogout()
        webViewCache.clear()
        if (resetAnalytics) resetAnalytics()
    }

    override fun setUiHandler(handler: () -> Unit) {
        this.handleLogoutUi = handler
    }

    override fun setLoggedInDataWipedHandler(handler: () -> Unit) {
        this.handleDataWiped = handler
    }

    private fun resetAnalytics() {
        rudderClient.reset(true)
    }

    private suspend fun trackLogout(reason: LogoutReason) {
        // Nothing is tracked when no user is stored or the cookie flag is not true; a missing
        // onboarding object counts as not accepted through orFalse.
        val user = alvoriaLogoutRepository.user() ?: return
        if (!user.onboarding?.hasAcceptedCookies.orFalse()) return

        val flow =
            when (reason) {
                // Only MANUAL and PASSWORD_RESET have their own flows; every other reason,
                // including the auth failures, is reported as FORCED.
                LogoutReason.MANUAL -> Analytic.LoggedOut.Flow.MANUAL
                LogoutReason.PASSWORD_RESET -> Analytic.LoggedOut.Flow.PIN_RESET
                else -> Analytic.LoggedOut.Flow.FORCED
            }

        val analytic =
            Analytic.LoggedOut(
                flow = flow,
            )

        val props =
            RudderProperty().putValue(
                mapOf(
                    "eventUserType" to "HealthcareProfessional",
                    "eventVersion" to analytic.version,
                    "hasError" to analytic.hasError,
                    "userIsLoggedIn" to true,
                ),
            )

        val currentUser = alvoriaLogoutRepository.user()
        currentUser?.let {
            // The organisation id is added only when the user has an active workspace, while
            // userId is added for any stored user.
            it.activeWorkspace?.let { ws ->
                props.put("userOrganisationId", ws.id)
            }
            props.put("userId", it.alvoriaUserId)
        }

        // The event's own properties are added on top of the base map only when there are any.
        if (!analytic.properties().isEmpty()) {
            props.putValue(analytic.properties())
        }

        rudderClient.track(analytic.name, props)
    }
}
