/*
 * Reads the logged-in user once, without observing, and maps their quick-switch-enabled
 * organisations to UsersWorkspaceItem rows. The same rules apply as in ObserveWorkspacesUseCase:
 * organisation names appear only when workspaces are enabled, and items are flagged current,
 * pending or admin.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_onboarding_domain.model.UsersWorkspaceItem
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orFalse

class UsersWorkspacesUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): List<UsersWorkspaceItem> {
        // With nobody logged in there is nothing to list, so an empty list is returned and not an
        // error.
        val user = userRepository.loggedInUser() ?: return emptyList()
        return user
            .userOrganisations
            .filter { it.quickSwitchEnabled }
            .map {
                UsersWorkspaceItem(
                    workspace = it,
                    organisationName = if (it.workspacesEnabled) it.organisationName else "",
                    current = it.id == user.lastActiveWorkspaceId,
                    pending = it.settings?.isApprovedUser.orFalse().not(),
                    admin = it.settings?.isAdminUser.orFalse(),
                )
            }
    }
}
