/*
 * Immutable state holder that starts loading, with adding allowed and no error alert set.
 */
package com.alvoria.directory_presentation.email

import com.alvoria.core_domain.domain.model.error.AlertData

data class EmailsState(
    val isLoading: Boolean = true,
    val hospitalName: String = "",
    val canAdd: Boolean = true,
    val errorAlert: AlertData? = null,
    val isEmailsEmpty: Boolean = false
)
