/*
 * Reports the confirm-PIN step to analytics, forwarding the caller's hasError flag unchanged so
 * that failed and successful confirmations share one event type.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackConfirmPinSetUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke(hasError: Boolean) {
        eventTracker.track(
            Analytic.ConfirmSecurityPinConfirm(
                hasError = hasError,
            ),
        )
    }
}
