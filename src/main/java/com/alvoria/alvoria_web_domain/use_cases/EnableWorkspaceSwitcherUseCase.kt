/*
 * Reports whether the logged-in user may switch workspaces, returning false when nobody is logged
 * in. It reads the repository again on every call, so the answer tracks the current user.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class EnableWorkspaceSwitcherUseCase
@Inject
constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Boolean {
        return userRepository.loggedInUser()?.canSwitchWorkspace ?: false
    }
}
