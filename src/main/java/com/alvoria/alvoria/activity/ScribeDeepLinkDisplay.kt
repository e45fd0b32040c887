/*
 * Routes a scribe deep link by its workspace id. If the target workspace is among the user's
 * organisations, it switches to it. If it is already the active workspace, it shows scribe.
 * Otherwise it logs and stops loading. The user passed in is checked first, then the repository's
 * logged-in user.
 */
package com.alvoria.alvoria.activity

import com.alvoria.alvoria.model.ScribeDeepLinkData
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser

internal class ScribeDeepLinkDisplay(
    private val alvoriaUser: AlvoriaUser,
    private val viewModel: MainActivityViewModel,
    private val data: ScribeDeepLinkData,
) {
    suspend operator fun invoke() {
        val workspaceInAlvoriaUser = alvoriaUser.userOrganisations.firstOrNull { it.id == data.workspaceId }
        if (workspaceInAlvoriaUser != null) {
            viewModel.switchWorkspaceForScribeDeepLink(data)
            return
        }

        if (viewModel.alvoriaUserRepository.isLoggedIn()) {
            val alvoriaUser = viewModel.alvoriaUserRepository.loggedInUser()
            // Only reached when the given user lacks the workspace; an already active target
            // workspace shows scribe without switching.
            if (alvoriaUser?.activeWorkspace?.id == data.workspaceId) {
                viewModel.displayScribeFromDeepLink()
            } else {
                val workspaceInAlvoriaUser =
                    viewModel.alvoriaUserRepository.loggedInUser()?.userOrganisations?.firstOrNull {
                        it.id == data.workspaceId
                    }
                if (workspaceInAlvoriaUser != null) {
                    viewModel.switchWorkspaceForScribeDeepLink(data)
                } else {
                    viewModel.logger.exception("User scanned QR code for a workspace they are not in.")
                    viewModel.setIsLoading(false)
                }
            }
        } else {
            // Not logged in: loading is cleared and nothing else happens.
            viewModel.setIsLoading(false)
        }
    }
}
