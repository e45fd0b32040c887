package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.UserPreferences

class TrackBiometricsEnabledSuccessfullyFromSplashUseCase(
    private val eventTracker: EventTracker,
    private val userPreferences: UserPreferences,
) {

    operator fun invoke(onboarding: Boolean) {
        // canSkip is true only when the security setup skipped count is zero; flow is always
        // reported as MODAL.
        eventTracker.track(
            Analytic.BiometricsSetupCompleteViewed(
                onboarding = onboarding,
                canSkip = userPreferences.securitySetupSkippedCount() == 0,
                flow = Analytic.SecurityPinSetUp.Flow.MODAL,
            ),
        )
    }
}
