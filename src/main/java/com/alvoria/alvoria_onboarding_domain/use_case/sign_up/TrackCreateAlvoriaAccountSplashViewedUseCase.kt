/*
 * Records a view of the account-creation splash screen, with the caller's flow string as the only
 * event property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCreateAlvoriaAccountSplashViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-splash-viewed", mapOf("flow" to flow)))
    }
}
