/*
 * Records the terms-of-use agreement as an analytics event, building a new TermsOfUseAgreed
 * instance on every call.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackTermsOfUseAgreedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(Analytic.TermsOfUseAgreed())
    }
}
