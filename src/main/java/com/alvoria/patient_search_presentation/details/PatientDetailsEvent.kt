/*
 * Actions the patient details screen can send, sealed so that a when over them must cover every
 * case.
 */
package com.alvoria.patient_search_presentation.details

sealed class PatientDetailsEvent {
    data object OnDismissErrorAlert : PatientDetailsEvent()
    data class OnNumberSelected(val number: String) : PatientDetailsEvent()
    data object OnCallGp : PatientDetailsEvent()
    data object OnBackPressed : PatientDetailsEvent()
}
