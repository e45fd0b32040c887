package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Tracks login success for an alvoria email (password) user
 */
class TrackLoginSuccessUseCase(private val eventTracker: EventTracker) {
    /**
     * Sends the confirm-button event with its default arguments, no magic link flag passed.
     */
    operator fun invoke() {
        eventTracker.track(
            Analytic.LoginConfirmButtonClicked(),
        )
    }
}
