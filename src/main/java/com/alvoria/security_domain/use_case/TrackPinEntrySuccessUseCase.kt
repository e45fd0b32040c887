package com.alvoria.security_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPinEntrySuccessUseCase(
    private val eventTracker: EventTracker,
) {

    /**
     * attempts becomes pinEntryCount; this event always reports a PIN unlock, never a biometric
     * one.
     */
    operator fun invoke(attempts: Int) {
        eventTracker.track(
            Analytic.AppUnlocked(
                biometricUnlock = false,
                pinUnlock = true,
                pinEntryCount = attempts,
            ),
        )
    }
}
