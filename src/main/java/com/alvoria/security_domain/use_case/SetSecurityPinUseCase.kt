/*
 * Saves a new security PIN for the logged-in user by resolving their user id and handing the PIN
 * and id to the repository.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class SetSecurityPinUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(pin: String) {
        val userId = userRepository.loggedInUser()?.alvoriaUserId.orEmpty()
        repository.setSecurityPin(pin, userId)
    }
}
