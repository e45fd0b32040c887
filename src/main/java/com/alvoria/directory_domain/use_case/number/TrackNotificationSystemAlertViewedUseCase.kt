/*
 * Sends one analytics event saying that the system notification permission alert was shown, tagged
 * with the directory page origin, with nothing else stored or called.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertViewedUseCase internal constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            analytic = NotificationPermissionAnalytics.SystemAlertViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
            )
        )
    }
}
