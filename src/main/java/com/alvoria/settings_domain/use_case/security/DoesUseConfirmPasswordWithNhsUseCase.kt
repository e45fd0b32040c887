/*
 * Decides whether password confirmation takes the NHS route, based on the domain of the logged-in
 * user's email.
 */
package com.alvoria.settings_domain.use_case.security

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.isNhsEmailDomain
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain

class DoesUseConfirmPasswordWithNhsUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Boolean =
        userRepository.loggedInUser()?.email.orEmpty().run {
            isNhsEmailDomain() || isUhlEmailDomain()
        }
}
