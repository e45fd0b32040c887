/*
 * Reports the user's answer to the system notification alert, with HOME as the origin, and sends
 * either an accepted or a declined event depending on the flag.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertResponseUseCase(
    private val eventTracker: EventTracker,
    private val notificationRegistrationRepository: NotificationRegistrationRepository,
) {
    operator fun invoke(accepted: Boolean) {
        if (accepted) {
            // Only an accepted alert asks the registration repository to check the token, and it
            // does so before the accepted event is tracked. A declined alert only sends its event.
            notificationRegistrationRepository.checkToken()
            eventTracker.track(
                NotificationPermissionAnalytics.SystemAlertAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.HOME,
                ),
            )
        } else {
            eventTracker.track(
                NotificationPermissionAnalytics.SystemAlertDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.HOME,
                ),
            )
        }
    }
}
