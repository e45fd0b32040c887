/*
 * Acts as a no-argument click action that starts camera capture when the CAMERA permission is
 * already granted, and otherwise asks for that permission. The target Uri comes from shared
 * Compose state, so that state must be set before the call for a capture to start.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

internal class LaunchCameraOrRequestPermission(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraUri: MutableState<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val uri = cameraUri.value
            // With permission granted but no Uri set, nothing is launched and the tap does
            // nothing.
            if (uri != null) {
                cameraLauncher.launch(uri)
            }
        } else {
            // Only the permission request happens in this branch; the camera is not started by
            // this call.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
