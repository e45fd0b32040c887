/*
 * Records a property-less Signup analytics event each time it is invoked.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * See also [TrackSignUpSuccessUseCase]
 */
class TrackSignUpScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Returns Unit, because the tracker call's result is what the function passes back.
     */
    operator fun invoke() : Unit = eventTracker.track(NamedEvent("Signup"))
}
