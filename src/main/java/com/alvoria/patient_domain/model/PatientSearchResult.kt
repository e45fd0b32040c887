/*
 * Search outcome: a match flag plus an optional token and patient.
 */
package com.alvoria.patient_domain.model

data class PatientSearchResult(
    val match: Boolean,
    val patientToken: String?,
    val patient: Patient?
)
