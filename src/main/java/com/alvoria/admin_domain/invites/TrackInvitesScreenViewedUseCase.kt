/*
 * The injected EventTracker is the only collaborator: invoke wraps ADMIN_INVITES_VIEWED, sent as
 * wam-invites-landing-viewed, in NamedEvent and returns Unit.
 */
package com.alvoria.admin_domain.invites

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * Every call sends an identical invites view event.
 */
class TrackInvitesScreenViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.ADMIN_INVITES_VIEWED))
    }
}
