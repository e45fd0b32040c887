package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPinEntrySuccessUseCase(
    private val eventTracker: EventTracker,
) {

    /**
     * attempts is sent as the attempt count; this event always reports a PIN unlock, never a biometric
     * one.
     */
    operator fun invoke(attempts: Int) {
        eventTracker.track(
            Analytic.AppUnlocked(
                isBiometrics = false,
                isPin = true,
                attempts = attempts,
            ),
        )
    }
}
