/*
 * Confirms a password re-entry by checking that the cookie verifies to the same email as the user
 * already logged in.
 */
package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository

class ConfirmPasswordWithCookieUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(cookie: String): Result<Any> {
        val loggedInUser = userRepository.loggedInUser() ?: return Result.failure(Exception())
        val verifyResult = userRepository.verifyCookie(cookie)
        verifyResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        // Emails are compared with plain ==, which is case-sensitive, so addresses that differ
        // only in case fail.
        return if (loggedInUser.email == verifyResult.getOrThrow().email) {
            Result.success("")
        } else {
            Result.failure(Exception())
        }
    }
}
