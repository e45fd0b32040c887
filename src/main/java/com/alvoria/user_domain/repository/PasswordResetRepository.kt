/*
 * Declares a suspending password reset by email, with its outcome returned as a Result.
 */
package com.alvoria.user_domain.repository

interface PasswordResetRepository {
    suspend fun resetPassword(email: String): Result<Any>
}
