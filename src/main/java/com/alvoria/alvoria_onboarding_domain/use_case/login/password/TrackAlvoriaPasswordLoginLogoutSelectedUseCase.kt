package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaPasswordLoginLogoutSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        // The type is always "password" here. The caller's flow is passed through unchanged.
        eventTracker.track(
            event = "alvoria-login-splash-logout-pressed",
            properties = mapOf("flow" to flow, "type" to "password"),
            includeEventTops = true,
            includeUserToTiming = true,
        )
    }
}
