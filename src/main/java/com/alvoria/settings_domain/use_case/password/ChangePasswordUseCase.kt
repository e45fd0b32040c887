/*
 * Passes the current and new passwords, in that order, to updateUserPassword on the logged-in user
 * repository, and no check of either password is made in this class.
 */
package com.alvoria.settings_domain.use_case.password

import com.alvoria.user_domain.repository.LoggedInUserRepository

class ChangePasswordUseCase(
    private val userRepository: LoggedInUserRepository,
) {
    suspend operator fun invoke(
        currentPassword: String,
        newPassword: String,
    ) = userRepository.updateUserPassword(currentPassword, newPassword)
}
