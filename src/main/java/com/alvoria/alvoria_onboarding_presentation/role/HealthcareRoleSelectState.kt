/*
 * Holds the role-selection screen state: the role choices, the chosen role, free-text details for
 * another role, the loading flag, an optional error alert and the header progress.
 */
package com.alvoria.alvoria_onboarding_presentation.role

import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class HealthcareRoleSelectState(
    val isLoading: Boolean = false,
    val roles: List<HealthcareRoleType>,
    val otherRoleDetails: String,
    val selectedRole: HealthcareRoleType,
    val errorAlert: AlertData? = null,
    val onboardingProgress: HeaderProgress,
)
