/*
 * Requests a single high-accuracy location fix from the fused location client and reports it
 * through one of two callbacks. The client is built once per instance from the supplied context.
 * Each call checks both location permissions first, then attaches success and failure listeners to
 * the returned task.
 */
package com.alvoria.core_domain.domain.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

class LocationProvider(private val context: Context) {

    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint check is suppressed because areLocationPermissionsGranted is checked at runtime
     * before the request is made.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        onGetCurrentLocationSuccess: (Location) -> Unit,
        onGetCurrentLocationFailed: (Exception) -> Unit
    ) {
        // If either permission is missing, the method returns without calling either callback.
        if (areLocationPermissionsGranted()) {
            fusedLocationProviderClient
                .getCurrentLocation(
                    LocationRequest.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                )
                .addOnSuccessListener { location: Location? ->
                    // The current location can be null, in which case nothing is reported.
                    if (location != null) {
                        onGetCurrentLocationSuccess(location)
                    }
                }
                .addOnFailureListener { exception ->
                    onGetCurrentLocationFailed(exception)
                }
        }
    }

    /**
     * True only when both fine and coarse location are granted, so coarse alone does not pass.
     */
    private fun areLocationPermissionsGranted() =
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
}
