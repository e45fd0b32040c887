/*
 * Sends a HomePageBannerClosed event whose origin is SCRIBE, an enum value nested under
 * HomePageBannerClicked, and changes no other state.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.home.HomeAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackScribeFormClosedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(
            HomeAnalytics.HomePageBannerClosed(
                origin = HomeAnalytics.HomePageBannerClicked.ProductOrigin.SCRIBE,
            ),
        )
    }
}
