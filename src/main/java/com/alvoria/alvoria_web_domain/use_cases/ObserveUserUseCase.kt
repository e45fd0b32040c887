/*
 * Returns UserRepository.loggedInUserLive as is; the other use cases here read loggedInUser
 * instead.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository

data class ObserveUserUseCase(private val userRepository: UserRepository) {
    operator fun invoke() = userRepository.loggedInUserLive()
}
