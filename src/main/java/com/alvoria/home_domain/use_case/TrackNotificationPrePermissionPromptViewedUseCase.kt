/*
 * Sends one PrePermissionViewed notification analytics event with HOME as the page origin each
 * time it is invoked, and changes no stored state.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationPrePermissionPromptViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(
            NotificationPermissionAnalytics.PrePermissionViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.HOME,
            ),
        )
    }
}
