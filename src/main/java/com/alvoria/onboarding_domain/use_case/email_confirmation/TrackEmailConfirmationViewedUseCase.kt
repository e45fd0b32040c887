/*
 * Records a property-less analytics event each time email verification is shown.
 */
package com.alvoria.onboarding_domain.use_case.email_confirmation

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailConfirmationViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() = eventTracker.track(NamedEvent("email-verification-viewed"))
}
