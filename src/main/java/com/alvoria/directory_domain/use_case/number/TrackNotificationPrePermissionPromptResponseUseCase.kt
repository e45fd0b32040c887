/*
 * Records the user's answer to the in-app prompt that comes before the system notification
 * permission request. It saves the choice to the user actions repository and then sends one
 * matching analytics event tagged with the directory origin.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.UserActionsRepository

class TrackNotificationPrePermissionPromptResponseUseCase(
    private val eventTracker: EventTracker,
    private val userActionsRepository: UserActionsRepository
) {
    /**
     * The skipped flag is stored on both paths, before any event, and is the inverse of enable.
     */
    operator fun invoke(enable: Boolean) {
        userActionsRepository.setNotificationPermissionAction(skipped = !enable)
        // Each call sends exactly one event: true gives PrePermissionAccepted and false gives
        // PrePermissionDeclined.
        if (enable) {
            eventTracker.track(
                analytic = NotificationPermissionAnalytics.PrePermissionAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
                )
            )
        } else {
            eventTracker.track(
                analytic = NotificationPermissionAnalytics.PrePermissionDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.DIRECTORY
                )
            )
        }
    }
}
