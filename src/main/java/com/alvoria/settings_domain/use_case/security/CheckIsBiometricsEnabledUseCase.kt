/*
 * Reads whether biometrics are turned on for the logged-in user from SecurityPinRepository, keyed
 * by that user's alvoriaUserId.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class CheckIsBiometricsEnabledUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Boolean =
        repository.biometricsEnabled(
            userRepository.loggedInUser()?.alvoriaUserId ?: "",
        )
}
