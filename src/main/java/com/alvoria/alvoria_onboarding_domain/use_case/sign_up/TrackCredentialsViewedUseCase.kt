/*
 * Records a sign-up page view analytics event each time it is invoked, sending a new event
 * instance with no arguments.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCredentialsViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            Analytic.SignUpPageViewed(),
        )
    }
}
