/*
 * Immutable screen state: loading flag, hospital title and an optional error alert.
 */
package com.alvoria.hospital_switch_presentation.request_access

import com.alvoria.core_domain.domain.model.error.AlertData

data class RequestAccessState(
    val isLoading: Boolean = false,
    val hospitalName: String,
    val errorAlert: AlertData? = null
)
