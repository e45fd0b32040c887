/*
 * Reads unifiedInboxEnabled from the logged-in user's active workspace, passing the nullable chain
 * through orFalse so invoke returns a plain Boolean.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orFalse

data class IsInboxEnabledUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Boolean {
        return userRepository.loggedInUser()
            ?.activeWorkspace
            ?.unifiedInboxEnabled
            .orFalse()
    }
}
