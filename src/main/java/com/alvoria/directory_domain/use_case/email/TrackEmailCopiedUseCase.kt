package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailCopiedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Fixed event with no properties; immediateExport is false, unlike monitoring events.
     */
    operator fun invoke() =
        eventTracker.track(
            name = "email-directory-copied",
            acxManagedOnly = true,
            immediateExport = false,
        )
}
