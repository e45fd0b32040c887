/*
 * Returns the failed PIN count for the logged-in user by looking up their user id and asking the
 * PIN repository for it.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class PinAttemptsUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Int {
        val userId = userRepository.loggedInUser()?.alvoriaUserId.orEmpty()
        return repository.pinFailedCount(userId)
    }
}
