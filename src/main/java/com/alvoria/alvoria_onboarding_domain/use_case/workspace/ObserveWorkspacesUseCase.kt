/*
 * Exposes the logged-in user's quick-switch-enabled organisations as LiveData that is mapped again
 * on every user change. Each organisation becomes a UsersWorkspaceItem flagging whether it is the
 * last active workspace, pending approval, or administered by the user. A null user maps to an
 * empty list.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.alvoria_onboarding_domain.model.UsersWorkspaceItem
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orFalse

class ObserveWorkspacesUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): LiveData<List<UsersWorkspaceItem>> =
        userRepository.loggedInUserLive().map { alvoriaUser ->
            alvoriaUser
                ?.userOrganisations
                ?.filter { it.quickSwitchEnabled }
                .orEmpty()
                .map {
                    UsersWorkspaceItem(
                        workspace = it,
                        organisationName = if (it.workspacesEnabled) it.organisationName else "",
                        current = it.id == alvoriaUser?.lastActiveWorkspaceId,
                        pending = it.settings?.isApprovedUser.orFalse().not(),
                        admin = it.settings?.isAdminUser.orFalse(),
                    )
                }
        }
}
