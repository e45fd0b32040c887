package com.alvoria.admin_domain.invites

import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Both flags are fixed, so every call sends an identical invites view event.
 */
class TrackInvitesScreenViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(
            name = AnalyticEvent.ADMIN_INVITES_VIEWED,
            contactDetails = true,
            hasAccessToMilestoneOne = false
        )
    }
}
