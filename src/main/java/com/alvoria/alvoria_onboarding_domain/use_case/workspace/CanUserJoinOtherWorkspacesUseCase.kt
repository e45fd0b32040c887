/*
 * Reports whether the logged-in user may join a new workspace, answering false when nobody is
 * logged in.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.repository.UserRepository

class CanUserJoinOtherWorkspacesUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke(): Boolean {
        return userRepository.loggedInUser()?.canJoinNewWorkspace ?: false
    }
}
