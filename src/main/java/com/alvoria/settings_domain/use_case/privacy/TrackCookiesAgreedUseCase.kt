/*
 * Reports the user's analytics-consent choice to the event tracker as one event.
 */
package com.alvoria.settings_domain.use_case.privacy

import com.alvoria.analytics_domain.repository.EventTracker

class TrackCookiesAgreedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Sends "analytics-agreed" with a single "agreed" flag, so both accepting and declining are
     * recorded.
     */
    operator fun invoke(agreed: Boolean) {
        eventTracker.track("analytics-agreed", mapOf(
            "agreed" to agreed
        ))
    }
}
