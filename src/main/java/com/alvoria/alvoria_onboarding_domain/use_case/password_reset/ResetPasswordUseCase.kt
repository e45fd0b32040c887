/*
 * Passes the given email straight to the password reset repository and returns that suspend call's
 * result.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.password_reset

import com.alvoria.alvoria_user_domain.repository.PasswordResetRepository

class ResetPasswordUseCase(
    private val repository: PasswordResetRepository
) {
    suspend operator fun invoke(email: String) = repository.resetPassword(email)
}
