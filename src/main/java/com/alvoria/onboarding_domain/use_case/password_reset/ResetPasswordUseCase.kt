/*
 * Passes the email straight to the password-reset repository, suspends until it finishes and
 * returns its Result unchanged.
 */
package com.alvoria.onboarding_domain.use_case.password_reset

import com.alvoria.user_domain.repository.PasswordResetRepository

class ResetPasswordUseCase(
    private val repository: PasswordResetRepository
) {
    suspend operator fun invoke(email: String): Result<Any> =
        repository.resetPassword(email)
}
