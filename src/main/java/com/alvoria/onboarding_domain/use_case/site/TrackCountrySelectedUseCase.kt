/*
 * Records an analytics event named "Country selected" for the chosen Site, with the country code
 * and the name as properties.
 */
package com.alvoria.onboarding_domain.use_case.site

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.model.Site

class TrackCountrySelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(site: Site) {
        // Property keys are fixed strings, and their values come straight from the Site.
        eventTracker.track(NamedEvent("Country selected",
                mapOf(
                    "countryCode" to site.countryCode,
                    "country" to site.name,
                ),
        ))
    }
}
