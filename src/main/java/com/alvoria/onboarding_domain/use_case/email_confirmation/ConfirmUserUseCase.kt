/*
 * Confirms a user's email through the repository.
 */
package com.alvoria.onboarding_domain.use_case.email_confirmation

import com.alvoria.user_domain.repository.LoggedInUserRepository

class ConfirmUserUseCase(private val userRepository: LoggedInUserRepository) {
    /**
     * Takes code before userId but passes them to confirmUser in the reverse order. The Result is
     * returned unchanged.
     */
    suspend operator fun invoke(
        code: String,
        userId: Long,
    ): Result<Any?> = userRepository.confirmUser(userId, code)
}
