/*
 * Records which role was picked during signup as one analytics event.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSignUpRoleSelectedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * The role goes under the profession key rather than role.
     */
    operator fun invoke(role: String) = eventTracker.track(NamedEvent("signup-selected-profession", mapOf("profession" to role)))
}
