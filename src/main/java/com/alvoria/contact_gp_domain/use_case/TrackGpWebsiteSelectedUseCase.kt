/*
 * Records a tap on a GP's website link by handing one named event with a two-entry property map to
 * the event tracker. The call returns nothing and does no checks, so an empty gpName is sent as it
 * is.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.AnalyticEventKey
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpWebsiteSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Same properties as contact-gp-address-tapped. Only the event name tells the two
     * apart.
     */
    operator fun invoke(fromSearch: Boolean, gpName: String) {
        eventTracker.track(
            NamedEvent(
                "contact-gp-website-tapped",
                mapOf(
                    AnalyticEventKey.FROM_SEARCH to fromSearch,
                    AnalyticEventKey.GP_NAME to gpName,
                ),
            ),
        )
    }
}
