/*
 * Passes a NamedEvent with a hard-coded name to the injected EventTracker on every invoke call and
 * returns whatever track returns.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailCopiedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Fixed event with no properties.
     */
    operator fun invoke() =
        eventTracker.track(NamedEvent("email-directory-copied"))
}
