package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Tracks the event that the screen to verify a 2FA code is shown.
 *
 * @param isMobile Whether the 2FA code was sent to a mobile number.
 */
class TrackVerifyTwoFactorAuthCodeScreenViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Uses the same "two-factor-method" values as the send screen, so both events can be compared
     * by method.
     */
    operator fun invoke(isMobile: Boolean) =
        eventTracker.track(NamedEvent("two-factor-verify-viewed", mapOf(
                "two-factor-method" to if (isMobile) "number" else "email"
            )))
}
