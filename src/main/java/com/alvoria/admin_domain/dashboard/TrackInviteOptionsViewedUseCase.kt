package com.alvoria.admin_domain.dashboard

import com.alvoria.analytics_domain.repository.EventTracker

class TrackInviteOptionsViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Recorded in product analytics only; Splunk tracking is deliberately off.
        eventTracker.track(
            event = "teamspace-invite-actionSheet-shown",
            shouldTrackInProductAnalytics = true,
            shouldTrackInSplunk = false,
        )
    }
}
