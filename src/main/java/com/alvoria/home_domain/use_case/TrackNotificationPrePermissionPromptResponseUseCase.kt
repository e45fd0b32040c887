package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.UserActionsRepository

/**
 * Persists the user's answer to the pre-permission prompt and logs it.
 */
class TrackNotificationPrePermissionPromptResponseUseCase(
    private val eventTracker: EventTracker,
    private val userActionsRepository: UserActionsRepository,
) {

    operator fun invoke(enable: Boolean) {
        // The answer is stored before the event is sent. Declining stores skipped = true and
        // accepting stores false. Both events carry HOME as the page.
        userActionsRepository.setNotificationPermissionAction(skipped = !enable)
        if (enable) {
            eventTracker.track(
                NotificationPermissionAnalytics.PrePermissionAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.HOME,
                ),
            )
        } else {
            eventTracker.track(
                NotificationPermissionAnalytics.PrePermissionDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.HOME,
                ),
            )
        }
    }
}
