/*
 * Access-request screen state, which starts out loading with no error alert.
 */
package com.alvoria.admin_presentation.access

import com.alvoria.core_domain.domain.model.error.AlertData

data class AccessRequestsState(
    val isLoading: Boolean = true,
    val errorAlert: AlertData? = null
)
