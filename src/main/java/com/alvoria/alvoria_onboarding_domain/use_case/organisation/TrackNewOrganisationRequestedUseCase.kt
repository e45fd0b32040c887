/*
 * Records a new-organisation-requested analytics event, with no properties, each time the use case
 * is invoked.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNewOrganisationRequestedUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke() {
        eventTracker.track(NamedEvent("new-org-requested"))
    }
}
