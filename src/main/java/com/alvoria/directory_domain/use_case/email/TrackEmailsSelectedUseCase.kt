/*
 * Sends a NamedEvent with a constant name and no properties to the injected EventTracker on each
 * invoke call.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailsSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() =
        eventTracker.track(NamedEvent("email-directory-tapped"))
}
