/*
 * Handles the user's answer to the onboarding pre-permission prompt. It first stores the answer as
 * a user action, then sends an accepted or declined analytics event tagged with the ONBOARDING
 * origin.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.notification

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.UserActionsRepository

class TrackNotificationPrePermissionPromptResponseUseCase(
    private val eventTracker: EventTracker,
    private val userActionsRepository: UserActionsRepository,
) {
    operator fun invoke(enable: Boolean) {
        // The flag is inverted before storing: enable = true stores false, and enable = false
        // stores true. This write happens before either event is tracked.
        userActionsRepository.setNotificationPermissionAction(!enable)
        if (enable) {
            eventTracker.track(
                NotificationPermissionAnalytics.PrePermissionAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
                ),
            )
        } else {
            eventTracker.track(
                NotificationPermissionAnalytics.PrePermissionDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
                ),
            )
        }
    }
}
