/*
 * Bundles four workspace use cases into one value, so a consumer can take them as a single
 * dependency.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

data class UsersWorkspacesUseCases(
    val workspaces: UsersWorkspacesUseCase,
    val liveWorkspaces: ObserveWorkspacesUseCase,
    val changeWorkspace: ChangeWorkspaceUseCase,
    val displayJoinWorkspaces: CanUserJoinOtherWorkspacesUseCase
)
