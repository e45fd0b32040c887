/*
 * Sends an analytics event when the biometric splash is viewed, recording the onboarding flag and
 * whether the user may skip.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.UserPreferences

class TrackBiometricSplashViewedUseCase(
    private val eventTracker: EventTracker,
    private val userPreferences: UserPreferences
) {
    operator fun invoke(onboarding: Boolean) {
        eventTracker.track(
            Analytic.BiometricSplashViewed(
                onboarding = onboarding,
                canSkip = userPreferences.securitySetupSkippedCount() == 0
            )
        )
    }
}
