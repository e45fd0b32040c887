/*
 * Requests coarse and fine location together and reports the outcome through three callbacks. On
 * first composition the effect launches the system dialog if either permission is missing. It then
 * reports the state as it stood before the answer. When the user answers, onPermissionsResult
 * reports granted only if both were accepted, so more than one callback can fire.
 */
package com.alvoria.core_ui.util

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestLocationPermission(onPermissionGranted: () -> Unit,
                              onPermissionDenied: () -> Unit,
                              onPermissionsRevoked: () -> Unit) {
    val permissions = rememberMultiplePermissionsState(
        listOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ),
        onPermissionsResult = {
            val coarseLocationAccepted = it[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            val fineLocationAccepted = it[Manifest.permission.ACCESS_FINE_LOCATION] == true
            if (coarseLocationAccepted && fineLocationAccepted) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    )

    // Keyed on the remembered state object, so this runs again only if that object changes.
    LaunchedEffect(permissions) {
        // With two permissions this is true only when neither is granted.
        val allPermissionsRevoked =
            permissions.permissions.size == permissions.revokedPermissions.size

        val permissionsToRequest = permissions.permissions.filter {
            !it.status.isGranted
        }

        if (permissionsToRequest.isNotEmpty()) permissions.launchMultiplePermissionRequest()

        // This check uses the status from before the dialog was answered.
        if (allPermissionsRevoked) {
            onPermissionsRevoked()
        } else {
            if (permissions.allPermissionsGranted) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }
}
