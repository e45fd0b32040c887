/*
 * Sends a TimeSpendInForm analytics event for the register-Scribe-interest form, passing the given
 * duration straight through as timeInSeconds without checking or converting it.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.scribe.RegisterScribeInterestAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackScribeFormDurationUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(duration: Int) {
        eventTracker.track(RegisterScribeInterestAnalytics.TimeSpendInForm(timeInSeconds = duration))
    }
}
