/*
 * Records one login-page-viewed analytics event for the password screen, with isSingleSignOn set
 * to false.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaPasswordLoginViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(Analytic.LoginPageViewed(isSingleSignOn = false))
    }
}
