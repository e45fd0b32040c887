/*
 * Immutable screen state that carries only the hospital name to display.
 */
package com.alvoria.hospital_switch_presentation.access_requested

data class HospitalAccessRequestedState(
    val hospitalName: String,
)
