/*
 * Sends one pre-permission-viewed analytics event tagged with the ONBOARDING page origin. It takes
 * no input and touches no other state, so each call emits exactly one event.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.notification

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationPromptViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            NotificationPermissionAnalytics.PrePermissionViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
            ),
        )
    }
}
