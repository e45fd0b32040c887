/*
 * Records a tap on a GP's address as an analytics event through the injected tracker. The Boolean
 * and the name go into the property map unchanged, so invoke(true, name) sends from-search as true
 * alongside that name.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.AnalyticEventKey
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpAddressSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends contact-gp-address-tapped with from-search and gp-name.
     */
    operator fun invoke(fromSearch: Boolean, gpName: String) {
        eventTracker.track(
            NamedEvent(
                "contact-gp-address-tapped",
                mapOf(
                    AnalyticEventKey.FROM_SEARCH to fromSearch,
                    AnalyticEventKey.GP_NAME to gpName,
                ),
            ),
        )
    }
}
