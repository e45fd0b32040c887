/*
 * Authenticates against the logged-in user repository, then reads back the stored logged-in user
 * and returns it. An authentication error is passed through as the failure.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository

class LoginWithSwitchUseCase(private val switchUserRepository: LoggedInUserRepository) {

    suspend operator fun invoke(email: String, password: String): Result<User> {
        val switchAuthResult = switchUserRepository.authenticate(
            email = email,
            password = password
        )

        val exception = switchAuthResult.exceptionOrNull()
        // Authentication success alone is not enough: if no logged-in user can be read afterwards,
        // a failure with a plain Exception is returned.
        if (exception == null) {
            val value = switchAuthResult.getOrThrow()
            val user = switchUserRepository.loggedInUser()
            if (user != null) {
                return Result.success(user)
            }
            return Result.failure(Exception())
        }

        return Result.failure(exception)
    }
}
