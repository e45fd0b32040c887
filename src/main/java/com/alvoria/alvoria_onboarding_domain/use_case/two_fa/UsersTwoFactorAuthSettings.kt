/*
 * Reads the logged-in user's two-factor credentials, substituting a default credentials object
 * when no user is logged in or the user has none, so callers never receive null.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.alvoria_user_domain.repository.UserRepository

class UsersTwoFactorAuthSettings(
    val userRepository: UserRepository
) {
    operator fun invoke(): TwoFactorAuthCredentials {
        val loggedInUser = userRepository.loggedInUser()
        return loggedInUser?.twoFactorAuthCredentials ?: TwoFactorAuthCredentials("", "", false)
    }
}
