/*
 * Forwards a new email address to updateEmail on the logged-in user repository and returns its
 * result unchanged.
 */
package com.alvoria.settings_domain.use_case.email

import com.alvoria.user_domain.repository.LoggedInUserRepository

class ChangeEmailUseCase(
    private val repository: LoggedInUserRepository,
) {
    suspend operator fun invoke(email: String) = repository.updateEmail(email)
}
