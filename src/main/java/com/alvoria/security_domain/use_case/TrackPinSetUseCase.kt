/*
 * Reports the set-PIN step to analytics, passing hasError straight into the event so that every
 * attempt is logged, failed or not.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPinSetUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke(hasError: Boolean) {
        eventTracker.track(
            Analytic.SetSecurityPinConfirm(
                hasError = hasError,
            ),
        )
    }
}
