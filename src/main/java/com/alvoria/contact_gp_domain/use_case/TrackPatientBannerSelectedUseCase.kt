package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientBannerSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Sent with no properties. Both trailing flags are true.
        eventTracker.track("find-patient-banner-selected", true, true)
    }
}
