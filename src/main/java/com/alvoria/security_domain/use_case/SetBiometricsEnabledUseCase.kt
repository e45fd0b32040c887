/*
 * Saves whether biometrics are enabled for the logged-in user by resolving their user id and
 * passing it with the flag to the PIN repository.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class SetBiometricsEnabledUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(enabled: Boolean) {
        val userId = userRepository.loggedInUser()?.alvoriaUserId.orEmpty()
        repository.setBiometricsEnabled(enabled, userId)
    }
}
