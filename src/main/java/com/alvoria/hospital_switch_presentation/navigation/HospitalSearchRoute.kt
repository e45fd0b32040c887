/*
 * Serializable object with no properties, so its route carries no arguments.
 */
package com.alvoria.hospital_switch_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object HospitalSearchRoute
