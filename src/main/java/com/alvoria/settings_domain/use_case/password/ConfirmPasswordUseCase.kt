/*
 * Confirms a password by asking the logged-in user repository to authenticate the given email with
 * it.
 */
package com.alvoria.settings_domain.use_case.password

import com.alvoria.user_domain.repository.LoggedInUserRepository

class ConfirmPasswordUseCase(
    private val userRepository: LoggedInUserRepository,
) {
    /**
     * Parameters arrive as password then email, but authenticate receives email first, so keep
     * this swap when editing either signature.
     */
    suspend operator fun invoke(
        password: String,
        email: String,
    ) = userRepository.authenticate(email, password)
}
