/*
 * Serializable sub-route carrying a patient, which defaults to a no-argument `Patient()` when
 * omitted.
 */
package com.alvoria.patient_search_presentation.navigation

import com.alvoria.patient_domain.model.Patient
import kotlinx.serialization.Serializable

@Serializable
data class SubRoutePatientDetails(
    val patient: Patient = Patient(),
)
