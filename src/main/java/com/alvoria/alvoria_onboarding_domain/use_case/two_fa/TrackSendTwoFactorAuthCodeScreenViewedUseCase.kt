package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Tracks the event that the screen to send a 2FA code is shown.
 *
 * @param isMobile Whether the 2FA code will be sent to a mobile number.
 */
class TrackSendTwoFactorAuthCodeScreenViewedUseCase(
    private val eventTracker: EventTracker
) {

    operator fun invoke(isMobile: Boolean) {
        // Any non-mobile destination is reported as "email", using the same values as the verify
        // screen event.
        eventTracker.track(NamedEvent("two-factor-send-viewed", mapOf(
                "two-factor-method" to if (isMobile) "number" else "email"
            )))
    }
}
