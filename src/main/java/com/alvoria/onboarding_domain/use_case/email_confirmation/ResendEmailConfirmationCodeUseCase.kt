/*
 * Asks the repository to resend the confirmation code for an email, returning its Result
 * unchanged.
 */
package com.alvoria.onboarding_domain.use_case.email_confirmation

import com.alvoria.user_domain.repository.LoggedInUserRepository

class ResendEmailConfirmationCodeUseCase(private val userRepository: LoggedInUserRepository) {
    suspend operator fun invoke(email: String): Result<Any?> = userRepository.resendEmailConfirmationCode(email)
}
