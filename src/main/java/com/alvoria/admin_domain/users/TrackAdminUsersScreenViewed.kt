package com.alvoria.admin_domain.users

import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Both flags are fixed, so every call sends an identical users view event.
 */
class TrackAdminUsersScreenViewed(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            name = AnalyticEvent.WAM_USERS_VIEWED,
            contactDetails = true,
            hasAccessToMilestoneOne = false
        )
    }
}
