/*
 * Turns an email confirmation code result into one of two analytics events.
 */
package com.alvoria.onboarding_domain.use_case.email_confirmation

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackEmailConfirmationCodeResultUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(success: Boolean) {
        when (success) {
            // A failed check sends email-code-failed and attaches no properties.
            true -> eventTracker.track(NamedEvent("email-code-confirmed"))
            else -> eventTracker.track(NamedEvent("email-code-failed"))
        }
    }
}
