/*
 * Switches the active workspace by id, delegating entirely to the user repository and returning
 * its result.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.repository.UserRepository

class ChangeWorkspaceUseCase(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(workspaceId: Long) = userRepository.switchWorkspace(workspaceId)
}
