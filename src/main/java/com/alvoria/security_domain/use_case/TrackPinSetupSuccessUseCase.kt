package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.UserPreferences

class TrackPinSetupSuccessUseCase(
    private val eventTracker: EventTracker,
    private val userPreferences: UserPreferences,
) {

    operator fun invoke(onboarding: Boolean) {
        // canSkip holds only when the skipped count is zero, so one earlier skip reports false;
        // flow is always MODAL.
        eventTracker.track(
            Analytic.SecurityPinSetUp(
                onboarding = onboarding,
                canSkip = userPreferences.securitySetupSkippedCount() == 0,
                flow = Analytic.SecurityPinSetUp.Flow.MODAL,
            ),
        )
    }
}
