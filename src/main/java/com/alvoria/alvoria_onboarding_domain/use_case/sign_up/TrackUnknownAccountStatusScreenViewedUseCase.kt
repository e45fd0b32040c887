/*
 * Records a view of the unknown-account-status screen under an auth-prefixed event name, with the
 * caller's flow as its property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackUnknownAccountStatusScreenViewedUseCase(
    private val eventTracker: EventTracker,
) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("alvoria-auth-unknown-account-status", mapOf("flow" to flow)))
    }
}
