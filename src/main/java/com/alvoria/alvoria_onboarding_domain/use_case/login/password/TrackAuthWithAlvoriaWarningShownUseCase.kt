/*
 * Records through the event tracker that the login warning was shown; the event carries no
 * properties at all.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackAuthWithAlvoriaWarningShownUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(NamedEvent("login-with-alvoria-warning-shown"))
    }
}
