/*
 * Logs a click on reset security PIN and tags the flow by whether the reset was enforced.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSecurityPinResetSelectedUseCase(
    private val eventTracker: EventTracker,
) {

    /**
     * A true enforced value maps to FAILED_ATTEMPTS and false maps to PIN_RESET, so no other flow
     * value can be sent.
     */
    operator fun invoke(enforced: Boolean) {
        eventTracker.track(
            Analytic.ResetSecurityPinClicked(
                flow = if (enforced) {
                    Analytic.SecurityPinSetUp.Flow.FAILED_ATTEMPTS
                } else {
                    Analytic.SecurityPinSetUp.Flow.PIN_RESET
                },
            ),
        )
    }
}
