/*
 * Immutable users-screen state that starts out loading, with no error alert.
 */
package com.alvoria.admin_presentation.users

import com.alvoria.core_domain.domain.model.error.AlertData

data class UsersState(
    val isLoading: Boolean = true,
    val errorAlert: AlertData? = null
)
