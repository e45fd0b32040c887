/*
 * Records a tap on the merged-auth banner as a named analytics event with no properties.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAuthBannerTappedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(NamedEvent("alvoria-merged-auth-banner-tapped"))
    }
}
