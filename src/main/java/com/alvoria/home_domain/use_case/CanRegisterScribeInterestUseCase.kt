/*
 * Decides whether the user may register interest in Scribe.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences

class CanRegisterScribeInterestUseCase(
    private val systemPreferences: SystemPreferences,
    private val userRepository: UserRepository,
) {

    /**
     * True only when the active workspace's Scribe access is COMING_SOON and none of the three
     * preference flags is set. A missing user or workspace makes the left side null, which never
     * equals COMING_SOON, so the result is false.
     */
    operator fun invoke() = userRepository.loggedInUser()?.activeWorkspace?.scribeAccess ==
        AmbientScribeAccessState.COMING_SOON &&
        !systemPreferences.isSwitchAuthEnabled() &&
        !systemPreferences.hasUserConfirmedInterestInScribe() &&
        !systemPreferences.hasUserCancelledScribeInterest()
}
