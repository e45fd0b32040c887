/*
 * Contract that stores and reads whether the user skipped the notification-permission splash.
 */
package com.alvoria.analytics_domain.repository

import com.alvoria.analytics_domain.model.actions.NotificationPermissionSplashAction

interface UserActionsRepository {
    fun notificationPermissionSplashAction(): NotificationPermissionSplashAction
    fun setNotificationPermissionAction(skipped: Boolean)
}
