/*
 * Reports whether biometric sign-in is enabled on this device for the logged-in user, as stored in
 * SecurityPinRepository.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class IsBiometricEnabledUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Boolean {
        // With no logged-in user, an empty id is passed to the repository.
        return repository.isBiometricAuthEnabledForDevice(
            userRepository.loggedInUser()?.alvoriaUserId.orEmpty()
        )
    }
}
