/*
 * Sends a logout-pressed analytics event for the login splash, tagged with the caller's flow and a
 * fixed password type.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaPasswordLoginLogoutSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("alvoria-login-splash-logout-pressed", mapOf("flow" to flow, "type" to "password")))
    }
}
