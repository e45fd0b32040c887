/*
 * Sends one analytics event each time the email form is shown, with its origin set to login or
 * signup from the caller's flag.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

data class TrackEmailScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isLogin: Boolean) {
        eventTracker.track(
            Analytic.EmailFormViewed(
                origin = if (isLogin) {
                    Analytic.EmailFormViewed.Origin.LOGIN
                } else {
                    Analytic.EmailFormViewed.Origin.SIGNUP
                }
            )
        )
    }
}
