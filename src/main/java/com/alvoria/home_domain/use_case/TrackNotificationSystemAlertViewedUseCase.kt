/*
 * Sends one SystemAlertViewed notification analytics event with HOME as the page origin each time
 * it is invoked, with no other side effects.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            NotificationPermissionAnalytics.SystemAlertViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.HOME,
            ),
        )
    }
}
