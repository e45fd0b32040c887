/*
 * Sends a WalkthroughCompleted analytics event for the PATIENT_MESSAGE feature with onboarding set
 * to false; invoke returns whatever EventTracker.track returns.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackPatientWalkthroughClosedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() = eventTracker.track(
        Analytic.WalkthroughCompleted(
            feature = Analytic.WalkthroughCompleted.Feature.PATIENT_MESSAGE,
            onboarding = false
        )
    )
}
