/*
 * Saves the user's choice to turn biometrics on or off through SecurityPinRepository, keyed by the
 * logged-in user's alvoriaUserId.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class SetBiometricsEnabledUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Suspends while the repository writes, so it must be called from a coroutine.
     */
    suspend operator fun invoke(enabled: Boolean) {
        // With no logged-in user, the empty-string id is used.
        repository.setBiometricsEnabled(
            enabled,
            userRepository.loggedInUser()?.alvoriaUserId ?: "",
        )
    }
}
