/*
 * Records a sign-up success event; its name uses a space and capitals, unlike the hyphenated names
 * elsewhere.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSignUpSuccessUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(NamedEvent("Signup success"))
    }
}
