/*
 * Records that the find-patient banner was selected, passing a single named event to the tracker
 * on every call.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientBannerSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Sent with no properties.
        eventTracker.track(NamedEvent("find-patient-banner-selected"))
    }
}
