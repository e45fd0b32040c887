/*
 * On each call, tracks a WalkthroughCompleted analytics event for the GP_MESSAGE feature with
 * onboarding false, and hands back the result of EventTracker.track.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpWalkthroughFinishedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() = eventTracker.track(
        Analytic.WalkthroughCompleted(
            feature = Analytic.WalkthroughCompleted.Feature.GP_MESSAGE,
            onboarding = false
        )
    )
}
