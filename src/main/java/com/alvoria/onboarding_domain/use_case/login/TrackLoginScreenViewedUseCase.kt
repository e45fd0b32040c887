/*
 * Records a property-less Login analytics event each time it is invoked.
 */
package com.alvoria.onboarding_domain.use_case.login

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * See also [TrackLoginResultUseCase]
 */
class TrackLoginScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() : Unit = eventTracker.track(NamedEvent("Login"))
}
