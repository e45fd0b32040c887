/*
 * Records the outcome of an SSO sign-up as one analytics event. The event is tagged with the
 * caller's flow and a fixed sso type.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSignUpWithSsoUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        flow: String,
        success: Boolean,
    ) {
        // True gives the account-created event and false gives the sign-up-failed event, so each
        // call sends exactly one of the two.
        val event =
            when (success) {
                true -> "alvoria-account-created"
                else -> "alvoria-sign-up-failed"
            }

        eventTracker.track(NamedEvent(event, mapOf("flow" to flow, "type" to "sso")))
    }
}
