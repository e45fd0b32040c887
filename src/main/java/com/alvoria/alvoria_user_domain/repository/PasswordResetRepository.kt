package com.alvoria.alvoria_user_domain.repository

/**
 * The outcome is returned as a Result, so callers can see a failure.
 */
interface PasswordResetRepository {
    /**
     * Requests a password reset for the specified email
     */
    suspend fun resetPassword(email: String): Result<Unit>
}
