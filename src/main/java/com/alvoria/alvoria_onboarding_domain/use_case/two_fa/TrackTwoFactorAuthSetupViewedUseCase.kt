/*
 * Records one analytics event, with no properties, when the two-factor setup screen is shown to
 * the user.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackTwoFactorAuthSetupViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent("two-factor-register-viewed"))
    }
}
