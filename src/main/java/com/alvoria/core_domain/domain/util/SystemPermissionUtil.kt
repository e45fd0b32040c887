/*
 * Reports notification permission status and handles devices below Android 13, where
 * POST_NOTIFICATIONS does not exist. notificationPermissionState goes through permissionState to
 * return a three-way state. hasNotificationPermissionBeenGranted returns a boolean and falls back
 * to the app-level notifications-enabled setting on older devices.
 */
package com.alvoria.core_domain.domain.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object SystemPermissionUtil {

    fun notificationPermissionState(activity: Activity): SystemPermissionState {
        // Before Android 13 there is no runtime prompt, so GRANTED is returned even when the user
        // has turned notifications off.
        if (SDK_INT < TIRAMISU) return SystemPermissionState.GRANTED
        return permissionState(activity, Manifest.permission.POST_NOTIFICATIONS)
    }

    fun hasNotificationPermissionBeenGranted(context: Context): Boolean {
        if (SDK_INT < TIRAMISU) return NotificationManagerCompat.from(context).areNotificationsEnabled()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun permissionState(activity: Activity, permission: String): SystemPermissionState {
        val isGranted =
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED

        // DENIED means a rationale is due, which the platform reports after an earlier refusal.
        return if (isGranted) {
            Log.d(LOG_TAG, "notifications granted")
            SystemPermissionState.GRANTED
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Log.d(LOG_TAG, "notifications denied")
            SystemPermissionState.DENIED
        } else {
            // Without a rationale the result is NOT_ASKED, which also covers a permanent denial
            // because the platform returns false then as well.
            Log.d(LOG_TAG, "notifications denied")
            SystemPermissionState.NOT_ASKED
        }
    }

    private const val LOG_TAG = "PUSH_NOTIFICATIONS"
}
