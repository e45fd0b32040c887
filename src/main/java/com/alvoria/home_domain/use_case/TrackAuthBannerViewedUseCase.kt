package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAuthBannerViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        // Uses the same event name DisplayAlvoriaAuthBannerUseCase tracks itself.
        eventTracker.track(NamedEvent("alvoria-merged-auth-banner-viewed"))
    }
}
