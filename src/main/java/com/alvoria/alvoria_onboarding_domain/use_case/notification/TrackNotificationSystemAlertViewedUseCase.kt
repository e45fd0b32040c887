/*
 * Sends one system-alert-viewed analytics event with the ONBOARDING page origin. It pairs with the
 * response use case, which records the answer to the same alert.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.notification

import com.alvoria.analytics_domain.model.analytics.notification.NotificationPermissionAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackNotificationSystemAlertViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        eventTracker.track(
            NotificationPermissionAnalytics.SystemAlertViewed(
                origin = NotificationPermissionAnalytics.PageOrigin.ONBOARDING,
            ),
        )
    }
}
