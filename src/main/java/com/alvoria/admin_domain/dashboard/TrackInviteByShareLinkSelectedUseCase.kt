/*
 * Sends one fixed-name analytics event through the EventTracker each time it is invoked, keeping
 * no state and returning nothing.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackInviteByShareLinkSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Sent by name only, with no properties.
        eventTracker.track(NamedEvent("teamspace-invite-actionSheet-linkTapped"))
    }
}
