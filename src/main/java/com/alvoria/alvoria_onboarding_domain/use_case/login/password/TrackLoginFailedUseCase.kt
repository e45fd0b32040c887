package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Tracks login failure for an alvoria email (password) user
 */
class TrackLoginFailedUseCase(private val eventTracker: EventTracker) {
    /**
     * Sends the confirm-button event marked as an error.
     */
    operator fun invoke() {
        eventTracker.track(
            Analytic.LoginConfirmButtonClicked(hasError = true),
        )
    }
}
