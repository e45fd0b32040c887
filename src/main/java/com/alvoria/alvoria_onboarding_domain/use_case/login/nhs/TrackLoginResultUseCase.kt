/*
 * Turns a login attempt's outcome and method into one named analytics event sent through the
 * injected tracker.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Tracks the result of a NHS login attempt
 */
class TrackLoginResultUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        flow: String,
        sso: Boolean,
        success: Boolean,
    ) {
        val eventName = if (success) "alvoria-login-success" else "alvoria-login-failed"
        // Any non-SSO login is reported as a password login.
        val loginType = if (sso) "sso" else "password"

        // For example, sso true and success false track alvoria-login-failed with type sso.
        eventTracker.track(NamedEvent(eventName, mapOf(
                "flow" to flow,
                "type" to loginType,
            )))
    }
}
