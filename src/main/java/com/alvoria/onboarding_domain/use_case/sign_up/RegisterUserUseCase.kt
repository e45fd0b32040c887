/*
 * Registers a new user by passing it unchanged to the logged-in user repository.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.user_domain.model.user.RegisterUser
import com.alvoria.user_domain.repository.LoggedInUserRepository

class RegisterUserUseCase(private val userRepository: LoggedInUserRepository) {

    /**
     * Its outcome is the repository's Result, returned as is.
     */
    suspend operator fun invoke(user: RegisterUser): Result<Any> =
        userRepository.registerUser(user)
}
