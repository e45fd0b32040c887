package com.alvoria.user_domain.use_case

import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Use case for authenticating a user with their email and password.
 *
 * Returns a [Result] holding the [User] if successful, or the failure if not.
 */
class Authenticate(private val repository: LoggedInUserRepository) {
    /**
     * Adds no checks of its own; email and password reach the repository as given.
     */
    suspend operator fun invoke(email: String, password: String): Result<User> {
        return repository.authenticate(email, password)
    }
}
