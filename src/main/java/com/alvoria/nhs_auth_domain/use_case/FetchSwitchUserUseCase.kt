/*
 * Ensures a switch user is logged in, returning success at once if a session exists, otherwise
 * authenticating with the stored cookie token and the given email.
 */
package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import com.alvoria.user_domain.repository.LoggedInUserRepository

class FetchSwitchUserUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val tokenRepository: AuthTokenRepository
) {

    suspend operator fun invoke(email: String): Result<Any?> {
        if (switchUserRepository.loggedInUser() != null) return Result.success("")

        // A missing cookie token fails straight away, without calling authenticateWithCookie.
        val token =
            tokenRepository.token(type = AuthTokenType.COOKIE) ?: return Result.failure(Exception())

        return switchUserRepository.authenticateWithCookie(token, email)
    }
}
