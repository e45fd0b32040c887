/*
 * Serializable data class carrying one HospitalNumber, which must itself have a serializer.
 */
package com.alvoria.directory_presentation.navigation

import com.alvoria.number_domain.model.HospitalNumber
import kotlinx.serialization.Serializable

@Serializable
data class EditNumberRoute(
    val number: HospitalNumber
)
