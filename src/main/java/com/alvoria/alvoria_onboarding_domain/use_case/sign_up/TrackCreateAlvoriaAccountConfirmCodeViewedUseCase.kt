/*
 * Records a confirm-code screen view during account creation, attaching the caller's flow string
 * as the single event property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCreateAlvoriaAccountConfirmCodeViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-confirm-code-viewed", mapOf("flow" to flow)))
    }
}
