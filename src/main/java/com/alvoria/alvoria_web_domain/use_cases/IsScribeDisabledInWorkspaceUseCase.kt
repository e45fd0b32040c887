/*
 * Answers whether ambient scribe is off in the active workspace: true unless scribeAccess is
 * ENABLED, so a missing user or workspace also yields true.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository

class IsScribeDisabledInWorkspaceUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke() =
        userRepository.loggedInUser()
            ?.activeWorkspace
            ?.scribeAccess != AmbientScribeAccessState.ENABLED
}
