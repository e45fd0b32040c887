/*
 * Stores and reads the user's answer to the notification-permission splash in SharedPreferences.
 * The answer is kept as an int status plus the epoch-millisecond time it was given, and reading
 * rebuilds both into a NotificationPermissionSplashAction.
 */
package com.alvoria.analytics_data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.alvoria.analytics_domain.model.actions.NotificationPermissionSplashAction
import com.alvoria.analytics_domain.model.actions.NotificationPermissionSplashStatus
import com.alvoria.analytics_domain.repository.UserActionsRepository
import java.util.Date

class UserActionsRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
) : UserActionsRepository {

    companion object {
        const val NOTIFICATION_PERMISSION_SPLASH_STATUS_KEY = "notification_permission_splash_status"
        const val NOTIFICATION_PERMISSION_SPLASH_DATE_KEY = "notification_permission_splash_date"
    }

    override fun notificationPermissionSplashAction(): NotificationPermissionSplashAction {
        // A status that was never stored is read as 0 and mapped through
        // NotificationPermissionSplashStatus.status.
        val status =
            NotificationPermissionSplashStatus.status(sharedPrefs.getInt(NOTIFICATION_PERMISSION_SPLASH_STATUS_KEY, 0))
        // -1 marks that no date is stored, which gives a null date.
        val date = sharedPrefs.getLong(NOTIFICATION_PERMISSION_SPLASH_DATE_KEY, -1).takeIf {
            it > -1
        }?.let { Date(it) }

        return NotificationPermissionSplashAction(
            status = status,
            date = date
        )
    }

    override fun setNotificationPermissionAction(skipped: Boolean) {
        // Each call overwrites both keys in one edit, so only the latest choice and the current
        // time are kept; a date of 0 or more reads back as that Date.
        val status = if(skipped) NotificationPermissionSplashStatus.SKIPPED else NotificationPermissionSplashStatus.ALLOWED

        sharedPrefs.edit {
            putInt(NOTIFICATION_PERMISSION_SPLASH_STATUS_KEY, status.value)
            putLong(NOTIFICATION_PERMISSION_SPLASH_DATE_KEY, Date().time)
        }
    }
}
