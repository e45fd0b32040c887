/*
 * Checks the logged-in user's password against one of two repositories, chosen on every call by
 * the switch-auth system preference.
 */
package com.alvoria.confirm_password_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.user_domain.repository.LoggedInUserRepository

class ConfirmPasswordUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val alvoriaUserRepository: UserRepository,
    private val systemPreferences: SystemPreferences
) {
    /**
     * Both branches fail with a bare Exception when their repository has no logged-in user. On
     * success, the value comes from whichever repository answered.
     */
    suspend operator fun invoke(password: String): Result<Any> =
        if (systemPreferences.isSwitchAuthEnabled().not()) {
            // User is authenticating a non Switched account
            val user = alvoriaUserRepository.loggedInUser() ?: return Result.failure(Exception())
            alvoriaUserRepository.confirmPassword(
                user.email,
                password
            )
        } else {
            // User is authenticating a Switched account
            val user = switchUserRepository.loggedInUser() ?: return Result.failure(Exception())
            switchUserRepository.authenticate(user.email, password)
        }
}
