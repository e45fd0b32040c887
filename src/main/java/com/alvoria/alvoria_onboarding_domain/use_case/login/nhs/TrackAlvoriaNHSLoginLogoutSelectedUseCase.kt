/*
 * Sends one analytics event when logout is pressed on the login splash. The event carries the
 * caller's flow and a fixed sso type.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaNHSLoginLogoutSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(flow: String) =
        eventTracker.track(NamedEvent("alvoria-login-splash-logout-pressed", mapOf("flow" to flow, "type" to "sso")))
}
