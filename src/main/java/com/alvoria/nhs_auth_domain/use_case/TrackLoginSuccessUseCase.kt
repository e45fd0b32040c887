package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.TrackableEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackLoginSuccessUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Login success is recorded as the confirm-button click event; the cast throws if that
        // event isn't a TrackableEvent.
        eventTracker.track(Analytic.LoginConfirmButtonClicked() as TrackableEvent)
    }
}
