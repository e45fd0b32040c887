/*
 * Sends one analytics event through the event tracker each time it is invoked; callers pass
 * nothing, so every call records the same event.
 */
package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackLoginFailedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * Records LoginConfirmButtonClicked; it carries no failure details.
     */
    operator fun invoke() = eventTracker.track(Analytic.LoginConfirmButtonClicked())
}
