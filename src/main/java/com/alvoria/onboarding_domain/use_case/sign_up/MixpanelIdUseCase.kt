/*
 * Returns the tracker's Mixpanel id, replacing null with an empty string.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.analytics_domain.repository.EventTracker

class MixpanelIdUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(): String {
        return eventTracker.mixpanelId() ?: ""
    }
}
