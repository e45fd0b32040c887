/*
 * Records one Welcome analytics event through the event tracker each time it is invoked.
 */
package com.alvoria.onboarding_domain.use_case.landing

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackLandingViewedUseCase(
    private val eventTracker: EventTracker,
    private val loggedInUser: LoggedInUserRepository,
) {

    /**
     * Each call builds a new Welcome event, so repeated calls are tracked as repeated views.
     */
    operator fun invoke() {
        eventTracker.track(Analytic.Welcome())
    }

}
