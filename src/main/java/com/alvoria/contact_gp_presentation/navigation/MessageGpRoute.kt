/*
 * Serializable navigation route pairing a Patient with a failed message id; Patient also needs a
 * serializer.
 */
package com.alvoria.contact_gp_presentation.navigation

import com.alvoria.patient_domain.model.Patient
import kotlinx.serialization.Serializable

@Serializable
data class MessageGpRoute(
    val patient: Patient,
    val failedMessageId: String
)
