/*
 * Records the user's agreement to Scribe through the user repository; invoke suspends, so it must
 * be called from a coroutine.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository

class UserAgreedToScribeUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke() {
        userRepository.userAgreedToScribe()
    }
}
