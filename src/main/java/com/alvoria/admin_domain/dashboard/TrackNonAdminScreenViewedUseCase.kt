/*
 * Calling the instance sends a NamedEvent holding NON_ADMIN, the string wam-non-admin-viewed, to
 * EventTracker.track, with no inputs and no stored state.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNonAdminScreenViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.NON_ADMIN))
    }
}
