/*
 * User actions on the healthcare role screen. Selection changes and submits carry the role plus
 * free-text details, screen views carry the onboarding flag, and alert dismissal carries nothing.
 */
package com.alvoria.alvoria_onboarding_presentation.role

import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType

sealed class HealthcareRoleSelectEvent {
    data class OnSelectionChanged(val role: HealthcareRoleType, val otherDetails: String) : HealthcareRoleSelectEvent()
    data class OnSubmit(val role: HealthcareRoleType, val otherDetails: String) : HealthcareRoleSelectEvent()
    data class OnScreenViewed(val onboarding: Boolean) : HealthcareRoleSelectEvent()
    data object OnDismissAlert : HealthcareRoleSelectEvent()
}
