/*
 * Sends an analytics event recording that a welcome carousel page was viewed.
 */
package com.alvoria.onboarding_domain.use_case.landing

import com.alvoria.analytics_domain.model.analytics.onboarding.landing.LandingAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackWelcomeCarouselViewedUseCase(
    private val eventTracker: EventTracker,
) {

    /**
     * The page number is passed through unchanged, so its indexing is whatever the caller uses.
     */
    operator fun invoke(page: Int) {
        eventTracker.track(LandingAnalytics.WelcomeCarouselPageViewed(page = page))
    }

}
