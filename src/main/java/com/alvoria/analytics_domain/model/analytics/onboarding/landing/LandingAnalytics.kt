/*
 * Defines analytics events for the landing screens as one sealed hierarchy of TrackableEvent; the
 * carousel event has a default name and version and reports onboarding and page.
 */
package com.alvoria.analytics_domain.model.analytics.onboarding.landing

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class LandingAnalytics : TrackableEvent {

    data class WelcomeCarouselPageViewed(
        override val name: String = "WelcomeCarousel Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean = true,
        val page: Int,
    ) : LandingAnalytics() {
        /**
         * The page field is sent under the key pageNumber, so page = 2 with the default onboarding
         * gives onboarding=true, pageNumber=2.
         */
        override fun properties(): Map<String, Any> = mapOf(
            "onboarding" to onboarding,
            "pageNumber" to page,
        )
    }
}
