/*
 * Sealed set of three stateless singleton events, so a when over them needs no else branch.
 */
package com.alvoria.hospital_switch_presentation.access_granted

sealed class HospitalAccessGrantedEvent {
    object OnGoToHospitalPressed : HospitalAccessGrantedEvent()

    object OnBackPressed : HospitalAccessGrantedEvent()

    object OnDismissErrorAlert : HospitalAccessGrantedEvent()
}
