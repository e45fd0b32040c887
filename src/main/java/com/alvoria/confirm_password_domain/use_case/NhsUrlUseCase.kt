/*
 * Asks the build repository for the NHS login URL for the logged-in user's email, passing an empty
 * string when nobody is logged in.
 */
package com.alvoria.confirm_password_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.repository.BuildRepository

class NhsUrlUseCase(
    private val buildRepository: BuildRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): String = buildRepository.nhsLoginUrl(
        email = userRepository.loggedInUser()?.email.orEmpty()
    )
}
