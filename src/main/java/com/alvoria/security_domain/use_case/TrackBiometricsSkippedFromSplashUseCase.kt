/*
 * Records that biometrics was skipped from the splash screen by sending one fixed analytics event
 * with no parameters.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackBiometricsSkippedFromSplashUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke() {
        eventTracker.track(
            Analytic.BiometricsSkippedFromSplash(),
        )
    }
}
