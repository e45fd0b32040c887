/*
 * Forwards a constant-named NamedEvent to the injected EventTracker whenever invoked and hands
 * back the result of the tracker's track call unchanged.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailsScreenViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends a fixed event with no properties.
     */
    operator fun invoke() = eventTracker.track(NamedEvent("emails-directory-viewed"))
}
