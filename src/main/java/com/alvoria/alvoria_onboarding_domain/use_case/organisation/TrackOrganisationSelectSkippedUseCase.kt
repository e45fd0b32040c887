/*
 * Records an analytics event, without properties, each time the user skips the organisation
 * selection step.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackOrganisationSelectSkippedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(NamedEvent("org-selection-skipped"))
    }
}
