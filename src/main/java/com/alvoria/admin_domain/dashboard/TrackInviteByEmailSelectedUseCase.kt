/*
 * Each invoke hands EventTracker a NamedEvent carrying teamspace-invite-actionSheet-emailTapped,
 * read through TAM_INVITE_VIA_EMAIL_SELECTED, and returns nothing.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.model.AnalyticEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackInviteByEmailSelectedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent(AnalyticEvent.TAM_INVITE_VIA_EMAIL_SELECTED))
    }
}
