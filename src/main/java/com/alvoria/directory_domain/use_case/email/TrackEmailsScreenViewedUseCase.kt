package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailsScreenViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends a fixed event with no properties; immediateExport stays false.
     */
    operator fun invoke() = eventTracker.track(
        name = "emails-directory-viewed",
        acxManagedOnly = true,
        immediateExport = false,
    )
}
