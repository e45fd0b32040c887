/*
 * Records that the NHS account-creation splash was viewed, passing the caller's flow string as the
 * event's only property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCreateAccountNhsSplashViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-nhs-splash-viewed", mapOf("flow" to flow)))
    }
}
