/*
 * Handles the answer to the system notification permission alert during onboarding. An acceptance
 * first asks the registration repository to check its token and then tracks an accepted event. A
 * refusal only tracks a declined event, and both events carry the ONBOARDING origin.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.notification

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertResponseUseCase(
    private val eventTracker: EventTracker,
    private val notificationRegistrationRepository: NotificationRegistrationRepository,
) {
    operator fun invoke(accepted: Boolean) {
        if (accepted) {
            // Only the accepted branch touches the registration repository, and the check runs
            // before the event is sent.
            notificationRegistrationRepository.checkToken()
            eventTracker.track(
                NotificationPermissionAnalytics.SystemAlertAccepted(
                    origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
                ),
            )
        } else {
            eventTracker.track(
                NotificationPermissionAnalytics.SystemAlertDeclined(
                    origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
                ),
            )
        }
    }
}
