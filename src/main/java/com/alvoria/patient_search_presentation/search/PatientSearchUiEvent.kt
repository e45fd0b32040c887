/*
 * Sealed set of outputs the patient search screen reacts to; two cases carry the Patient
 * concerned, while the GP-unavailable case carries nothing.
 */
package com.alvoria.patient_search_presentation.search

import com.alvoria.patient_domain.model.Patient

sealed class PatientSearchUiEvent {
    data class OnDisplayPatientDetails(val patient: Patient) : PatientSearchUiEvent()
    data object OnMessageGpUnavailable : PatientSearchUiEvent()
    data class OnMessageGp(val patient: Patient) : PatientSearchUiEvent()
}
