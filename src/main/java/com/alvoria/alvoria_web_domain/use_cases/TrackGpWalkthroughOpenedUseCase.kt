/*
 * Sends a WalkthroughOpened analytics event, tagged with the GP_MESSAGE value of
 * WalkthroughCompleted.Feature and onboarding false; invoke returns EventTracker.track's result.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpWalkthroughOpenedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() = eventTracker.track(
        Analytic.WalkthroughOpened(
            feature = Analytic.WalkthroughCompleted.Feature.GP_MESSAGE,
            onboarding = false
        )
    )
}
