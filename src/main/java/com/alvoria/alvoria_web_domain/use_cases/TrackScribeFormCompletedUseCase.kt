/*
 * Records a submission of the register-Scribe-interest form by sending a new FormSubmitted
 * analytics event through the event tracker on every invoke.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.scribe.RegisterScribeInterestAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackScribeFormCompletedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(RegisterScribeInterestAnalytics.FormSubmitted())
    }
}
