/*
 * Sends one analytics event saying that the pre-permission notification prompt was shown on the
 * directory page, with no conditions and nothing stored.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationPrePermissionPromptViewedUseCase internal constructor(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            analytic = NotificationPermissionAnalytics.PrePermissionViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
            )
        )
    }
}
