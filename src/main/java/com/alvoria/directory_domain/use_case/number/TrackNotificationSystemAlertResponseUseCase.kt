/*
 * Records the user's response to the system notification permission alert on the directory by
 * sending an accepted or declined analytics event.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertResponseUseCase(
    private val eventTracker: EventTracker,
    private val notificationRegistrationRepository: NotificationRegistrationRepository
) {

    operator fun invoke(accepted: Boolean) {
        if (accepted) {
            // Only acceptance calls checkToken on the notification registration repository, and
            // that call comes before the accepted event is tracked. A declined alert only sends
            // its event.
            notificationRegistrationRepository.checkToken()
            eventTracker.track(
                analytic = NotificationPermissionAnalytics.SystemAlertAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
                )
            )
        } else {
            eventTracker.track(
                analytic = NotificationPermissionAnalytics.SystemAlertDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
                )
            )
        }
    }
}
