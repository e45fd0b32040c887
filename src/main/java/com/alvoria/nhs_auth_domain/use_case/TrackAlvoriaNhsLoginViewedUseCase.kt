package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAlvoriaNhsLoginViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Records a login page view with isSingleSignOn true on every call.
     */
    operator fun invoke() = eventTracker.track(Analytic.LoginPageViewed(isSingleSignOn = true))
}
