package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackLoginSuccessUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Login success is recorded as the confirm-button click event.
        eventTracker.track(Analytic.LoginConfirmButtonClicked())
    }
}
