/*
 * Pairs a notification permission splash status with an optional date.
 */
package com.alvoria.analytics_domain.model.actions

import java.util.Date

data class NotificationPermissionSplashAction(
    val status: NotificationPermissionSplashStatus,
    val date: Date?
)
