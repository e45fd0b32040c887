/*
 * Inputs for the favourite hospitals screen: picking a hospital, dismissing an alert, going back,
 * and the outcome of a location request, either denied or a Location.
 */
package com.alvoria.hospital_switch_presentation.favourite

import android.location.Location

sealed class FavouriteHospitalsEvent {
    data class OnHospitalSelected(
        val hospitalId: Long
    ) : FavouriteHospitalsEvent()

    data object OnDismissErrorAlert : FavouriteHospitalsEvent()

    data object OnLocationDenied : FavouriteHospitalsEvent()

    data class OnLocationProvided(
        val location: Location
    ) : FavouriteHospitalsEvent()

    data object OnBackPressed : FavouriteHospitalsEvent()
}
