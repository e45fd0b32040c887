/*
 * Serializable destination carrying one hospitalId; as a data class, instances with equal ids
 * compare equal.
 */
package com.alvoria.hospital_switch_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class HospitalAccessRequestedRoute(val hospitalId: Long)
