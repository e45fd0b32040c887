/*
 * Decides whether the logged-in user resets their PIN through single sign-on, based only on their
 * email domain.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain

class DoesCurrentUserResetPinWithSsoUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Boolean {
        // A missing user or email becomes an empty string, which is then passed to both domain
        // checks.
        return userRepository.loggedInUser()?.email.orEmpty().let { email ->
            email.isNhsEmailDomain() || email.isUhlEmailDomain()
        }
    }
}
