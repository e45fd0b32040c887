/*
 * Invoke wraps WAM_USERS_VIEWED, the string wam-users-viewed, in a new NamedEvent and passes it to
 * the injected EventTracker, keeping nothing between calls.
 */
package com.alvoria.admin_domain.users

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Every call sends an identical users view event.
 */
class TrackAdminUsersScreenViewed(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.WAM_USERS_VIEWED))
    }
}
