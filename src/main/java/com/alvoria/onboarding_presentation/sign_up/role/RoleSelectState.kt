/*
 * Role-selection UI snapshot: loading until roles arrive, with errorAlert set only while an alert
 * is pending.
 */
package com.alvoria.onboarding_presentation.sign_up.role

import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.model.error.AlertData

data class RoleSelectState(
    val isLoading: Boolean = true,
    val roles: List<UserRole> = emptyList(),
    val errorAlert: AlertData? = null
)
