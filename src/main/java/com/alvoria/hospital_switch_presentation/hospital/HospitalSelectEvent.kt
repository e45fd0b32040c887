/*
 * Defines the events the selection screen sends: location given or denied, search text changed, a
 * hospital picked or added, and the error alert dismissed.
 */
package com.alvoria.hospital_switch_presentation.hospital

import android.location.Location

sealed class HospitalSelectEvent {
    data class OnLocationProvided(val location: Location) : HospitalSelectEvent()
    data class OnSearchTextChanged(val text: String) : HospitalSelectEvent()
    data object OnLocationDenied : HospitalSelectEvent()
    data class OnHospitalSelected(val id: Long) : HospitalSelectEvent()
    data object OnAddNewHospital : HospitalSelectEvent()
    data object OnDismissErrorAlert : HospitalSelectEvent()
}
