/*
 * Sends a HomePageBannerShown event whose origin is SCRIBE, an enum value nested under
 * HomePageBannerClicked, and changes no other state.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.home.HomeAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackScribeFormBannerShownUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(
            HomeAnalytics.HomePageBannerShown(
                origin = HomeAnalytics.HomePageBannerClicked.ProductOrigin.SCRIBE,
            ),
        )
    }
}
