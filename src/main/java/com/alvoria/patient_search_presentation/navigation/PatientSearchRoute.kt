/*
 * Serializable navigation route whose only argument is a GP contact.
 */
package com.alvoria.patient_search_presentation.navigation

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class PatientSearchRoute(
    val gp: GPContact,
)
