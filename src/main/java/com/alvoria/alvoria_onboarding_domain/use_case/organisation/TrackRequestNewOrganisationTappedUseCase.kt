/*
 * Sends a RequestNewOrganisation analytic through the event tracker on each call, with no user
 * data attached.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackRequestNewOrganisationTappedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(
            analytic = Analytic.RequestNewOrganisation()
        )
    }
}
