/*
 * Ensures a logged-in user exists by authenticating with a stored cookie token and the given
 * email, skipping that step when someone is already logged in.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import com.alvoria.user_domain.repository.LoggedInUserRepository

class FetchSwitchUserUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val tokenRepository: AuthTokenRepository
) {
    suspend operator fun invoke(email: String): Result<Any?> {
        if (switchUserRepository.loggedInUser() != null) return Result.success("")
        // A missing cookie token yields a failure wrapping a bare Exception.
        val switchCookie = tokenRepository.token(AuthTokenType.COOKIE) ?: return Result.failure(Exception())
        return switchUserRepository.authenticateWithCookie(switchCookie = switchCookie, email = email)
    }
}
