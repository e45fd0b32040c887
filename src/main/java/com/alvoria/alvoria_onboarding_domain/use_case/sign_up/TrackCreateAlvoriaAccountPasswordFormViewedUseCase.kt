/*
 * Records that the account-creation password form was shown, sending the given flow string as the
 * event's one property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCreateAlvoriaAccountPasswordFormViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-password-viewed", mapOf("flow" to flow)))
    }
}
