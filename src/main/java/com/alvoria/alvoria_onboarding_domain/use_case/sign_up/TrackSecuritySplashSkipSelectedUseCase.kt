/*
 * Records that the user skipped the security splash by logging the security PIN set-up as skipped,
 * with no parameters.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSecuritySplashSkipSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            Analytic.SecurityPinSetUpSkipped(),
        )
    }
}
