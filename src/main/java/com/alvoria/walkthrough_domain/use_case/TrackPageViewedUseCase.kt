/*
 * Sends a page-viewed analytics event for a walkthrough, tagged with the page number, the product
 * taken from the tutorial type, and where the walkthrough was opened.
 */
package com.alvoria.walkthrough_domain.use_case

import com.alvoria.analytics_domain.model.analytics.walkthrough.WalkthroughAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.walkthrough_domain.model.TutorialType

class TrackPageViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(page: Int, type: TutorialType, fromHeader: Boolean, fromSettings: Boolean) {
        // Tutorial types without a product origin send no event at all.
        val productOrigin = type.productOrigin ?: return
        eventTracker.track(
            WalkthroughAnalytics.WalkthroughPageViewed(
                origin = if (fromHeader) {
                    WalkthroughAnalytics.WalkthroughAnalyticOrigin.HEADER
                } else if (fromSettings) {
                    WalkthroughAnalytics.WalkthroughAnalyticOrigin.SETTINGS
                } else {
                    WalkthroughAnalytics.WalkthroughAnalyticOrigin.ONBOARDING
                },
                product = productOrigin,
                page = page
            )
        )
    }
}
