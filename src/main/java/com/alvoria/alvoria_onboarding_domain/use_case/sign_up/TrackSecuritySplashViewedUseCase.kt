package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSecuritySplashViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * The flags are fixed, so this view always counts as onboarding, where the step can be
     * skipped.
     */
    operator fun invoke() {
        eventTracker.track(
            Analytic.SecuritySetUpPromptViewed(
                onboarding = true,
                canSkip = true,
            ),
        )
    }
}
