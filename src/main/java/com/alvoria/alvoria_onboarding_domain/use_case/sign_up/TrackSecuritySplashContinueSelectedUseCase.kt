/*
 * Records that the user chose to continue from the security splash by logging the security PIN
 * set-up as selected.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSecuritySplashContinueSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            Analytic.SecurityPinSetUpSelected(),
        )
    }
}
