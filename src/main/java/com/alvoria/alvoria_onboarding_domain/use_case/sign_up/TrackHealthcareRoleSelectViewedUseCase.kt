package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.onboarding.role.HealthcareRolesAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackHealthcareRoleSelectViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * The flag is forwarded unchanged as onboarding, so callers outside onboarding must pass
     * false.
     */
    operator fun invoke(
        onboarding: Boolean,
    ) {
        eventTracker.track(
            HealthcareRolesAnalytics.HealthcareRoleSelectPageViewed(
                onboarding = onboarding,
            ),
        )
    }
}
