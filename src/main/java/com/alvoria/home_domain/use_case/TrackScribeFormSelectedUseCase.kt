/*
 * Sends a HomePageBannerClicked event with SCRIBE as its product origin each time it is invoked,
 * and changes no other state.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.home.HomeAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackScribeFormSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(
            HomeAnalytics.HomePageBannerClicked(
                origin = HomeAnalytics.HomePageBannerClicked.ProductOrigin.SCRIBE,
            ),
        )
    }
}
