/*
 * Holds the screen's state: a loading flag and an optional error alert.
 */
package com.alvoria.hospital_switch_presentation.access_granted

import com.alvoria.core_domain.domain.model.error.AlertData

data class HospitalAccessGrantedState(
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
)
