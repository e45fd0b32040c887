/*
 * Records a property-less analytics event each time the terms of use are shown.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackTermsOfUseViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() = eventTracker.track(NamedEvent("terms-of-use-viewed"))
}
