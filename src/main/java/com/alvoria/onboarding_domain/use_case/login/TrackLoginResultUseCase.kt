/*
 * Turns a login outcome into one analytics event whose name depends on success.
 */
package com.alvoria.onboarding_domain.use_case.login

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * See also [TrackLoginScreenViewedUseCase],
 */
class TrackLoginResultUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        success: Boolean,
    ) : Unit = eventTracker.track(NamedEvent(when (success) {
            // Both outcomes carry the same auth-type property of switch; only the event name
            // changes.
            true -> "Manual login success"
            else -> "login-failed"
        }, mapOf("auth-type" to "switch")))
}
