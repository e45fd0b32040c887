/*
 * Holds one navigation event signalling that the hospital was changed.
 */
package com.alvoria.hospital_switch_presentation.hospital

sealed class HospitalSelectNavEvent {
    data object OnHospitalChanged : HospitalSelectNavEvent()
}
