/*
 * Each invoke passes a NamedEvent built from ADMIN, the string Admin, to EventTracker.track,
 * taking no arguments and returning nothing.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAdminTabPressedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.ADMIN))
    }
}
