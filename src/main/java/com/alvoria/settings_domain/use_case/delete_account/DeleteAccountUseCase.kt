/*
 * Turns a chosen delete-account type and a password into one deleteUser call on the logged-in user
 * repository, passing true as the first argument only for SCHEDULE and false for every other type.
 */
package com.alvoria.settings_domain.use_case.delete_account

import com.alvoria.settings_domain.model.DeleteAccountType
import com.alvoria.user_domain.repository.LoggedInUserRepository

class DeleteAccountUseCase(
    private val userRepository: LoggedInUserRepository,
) {
    // Scheduled deletion is requested when the chosen type is SCHEDULE.
    suspend operator fun invoke(
        password: String,
        type: DeleteAccountType,
    ) =
        userRepository.deleteUser(
            (type == DeleteAccountType.SCHEDULE),
            password,
        )
}
