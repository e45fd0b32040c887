/*
 * Groups the role list, current role, role saving, onboarding progress and view tracking use cases
 * into one injectable value for role selection.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase

data class HealthcareRoleSelectUseCases(
    val roles: HealthcareRolesUseCase,
    val userRole: CurrentHealthcareRoleUseCase,
    val saveRole: SaveHealthcareRoleUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
    val trackScreenViewed: TrackHealthcareRoleSelectViewedUseCase
)
