/*
 * Bundles reading and refreshing user roles as one dependency.
 */
package com.alvoria.onboarding_domain.use_case.role

data class RoleSelectUseCases(
    val rolesLive: RolesLiveUseCase,
    val updateRoles: UpdateRolesUseCase
)
