/*
 * Returns the logged-in user's active workspace name and its parent name as a pair, with empty
 * strings for any missing value.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository

data class WorkspaceNamesUseCase (
    private val userRepository: UserRepository
) {
    operator fun invoke(): Pair<String, String> {
        val user = userRepository.loggedInUser() ?: return "" to ""
        return (user.activeWorkspace?.name ?: "") to (user.activeWorkspaceParentName ?: "")
    }
}
