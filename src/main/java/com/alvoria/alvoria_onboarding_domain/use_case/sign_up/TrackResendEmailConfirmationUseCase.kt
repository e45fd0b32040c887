/*
 * Records a press of the resend-confirmation-code action during account creation, tagging the
 * event with the caller's flow string.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackResendEmailConfirmationUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(flow: String) {
        eventTracker.track(NamedEvent("create-alvoria-account-resend-confirm-code-pressed", mapOf("flow" to flow)))
    }
}
