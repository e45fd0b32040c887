/*
 * Raises the stored failed-PIN count for the logged-in user. Because it suspends, it must be
 * called from a coroutine.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository

class IncrementPinFailedAttemptsUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository

    ) {
    suspend operator fun invoke() {
        // When no user is logged in, the repository receives an empty id.
        repository.incrementPinFailedCount(
            userRepository
                .loggedInUser()
                ?.alvoriaUserId
                .orEmpty()
        )
    }
}
