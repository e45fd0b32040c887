/*
 * Sends one fixed, parameterless analytics event when the user chooses to enable biometrics from
 * the splash screen.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEnableBiometricsSelectedFromSplashUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke() {
        eventTracker.track(
            Analytic.BiometricsEnabledFromSplash(),
        )
    }
}
