/*
 * Records a property-less analytics event for a completed signup each time it is invoked.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * See also [TrackSignUpScreenViewedUseCase]
 */
class TrackSignUpSuccessUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Called on each invocation, so repeated calls send repeated events.
     */
    operator fun invoke() : Unit = eventTracker.track(NamedEvent("Signup success"))
}
