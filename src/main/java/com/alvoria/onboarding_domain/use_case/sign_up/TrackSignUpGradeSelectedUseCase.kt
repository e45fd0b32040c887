/*
 * Records which grade was picked during signup as one analytics event.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSignUpGradeSelectedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * The grade passes through unchanged under the Grade key.
     */
    operator fun invoke(grade: String) = eventTracker.track(NamedEvent("signup-selected-grade", mapOf("Grade" to grade)))
}
