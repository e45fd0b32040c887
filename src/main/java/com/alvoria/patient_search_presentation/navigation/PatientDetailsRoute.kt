/*
 * Serializable navigation route carrying a patient and a GP contact, both required to build it.
 */
package com.alvoria.patient_search_presentation.navigation

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_domain.model.Patient
import kotlinx.serialization.Serializable

@Serializable
data class PatientDetailsRoute(
    val patient: Patient,
    val gp: GPContact,
)
