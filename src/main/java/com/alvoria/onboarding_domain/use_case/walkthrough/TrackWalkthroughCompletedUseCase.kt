/*
 * Reports the end of the walkthrough to analytics under one of two event names, chosen by whether
 * it was skipped.
 */
package com.alvoria.onboarding_domain.use_case.walkthrough

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackWalkthroughCompletedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(skipped: Boolean) {
        eventTracker.track(NamedEvent(if (skipped) "walkthrough-skipped" else "walkthrough-taken"))
    }
}
