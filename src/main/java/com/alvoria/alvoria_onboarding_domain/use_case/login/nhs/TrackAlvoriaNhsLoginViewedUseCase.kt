/*
 * Sends one analytics event when the NHS login screen is viewed. The event carries only the
 * caller's flow string.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaNhsLoginViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(flow: String) =
        eventTracker.track(NamedEvent("alvoria-login-nhs-viewed", mapOf("flow" to flow)))
}
