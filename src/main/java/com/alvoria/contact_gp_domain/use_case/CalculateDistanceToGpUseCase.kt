/*
 * Turns the straight-line distance between a favourite hospital and a GP contact into a
 * one-decimal miles string, or null when any coordinate is missing or the Android distance
 * calculation throws.
 */
package com.alvoria.contact_gp_domain.use_case

import android.location.Location
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.user_domain.model.hospital.FavouriteHospital

class CalculateDistanceToGpUseCase {
    operator fun invoke(
        hospital: FavouriteHospital,
        contact: GPContact
    ): String? {
        val hospitalLatitude = hospital.latitude ?: return null
        val hospitalLongitude = hospital.longitude ?: return null
        val contactLatitude = contact.latitude ?: return null
        val contactLongitude = contact.longitude ?: return null
        val results = FloatArray(1)
        try {
            Location.distanceBetween(
                hospitalLatitude,
                hospitalLongitude,
                contactLatitude,
                contactLongitude,
                results
            )
            // Metres to miles
            val distanceInMiles = results[0] * 0.00062137
            // For example, 1609.34 metres times 0.00062137 gives about 1.0, formatted as "1.0
            // miles".
            return "%.1f miles".format(distanceInMiles)
        } catch (error: Exception) {
        }

        // Reached only when the distance calculation threw.
        return null
    }
}
