/*
 * Records a logout press on the account-creation splash with the caller's flow; unlike the
 * password login variant, no type property is sent.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackCreateAlvoriaAccountLogoutSelectedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-splash-logout-pressed", mapOf("flow" to flow)))
    }
}
