/*
 * Decides whether the workspace switcher is displayed.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences

class DisplayWorkspaceSwitcherUseCase(
    private val systemPreferences: SystemPreferences,
    private val userRepository: UserRepository,
) {
    /**
     * True only when switch authentication is off and the logged-in user can access Alvoria
     * features. The `== true` comparison turns a missing user into false.
     */
    operator fun invoke() = !systemPreferences.isSwitchAuthEnabled() && userRepository.loggedInUser()?.canAccessAlvoriaFeatures == true
}
