/*
 * True only when a user is logged in and its canSwitchWorkspace flag is true; a missing user gives
 * false.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository

class EnableWorkspaceSwitcherUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke() = userRepository.loggedInUser()?.canSwitchWorkspace == true
}
