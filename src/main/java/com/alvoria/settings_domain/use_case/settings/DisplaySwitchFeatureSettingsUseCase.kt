package com.alvoria.settings_domain.use_case.settings

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Returns true if the user should see features relating to switching between user accounts
 */
class DisplaySwitchFeatureSettingsUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val alvoriaUserRepository: UserRepository,
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(): Boolean {
        val isFeatureFlagEnabled = systemPreferences.isSwitchAuthEnabled()
        if (isFeatureFlagEnabled) {
            // Regardless of other settings, show switch features if feature flag enabled
            return true
        } else {
            // With no logged-in user, switch features are shown rather than hidden.
            val currentUser = alvoriaUserRepository.loggedInUser() ?: return true
            // Favourite workspaces are only fetched when the user's own switchFeaturesEnabled is
            // false.
            return (currentUser.switchFeaturesEnabled || switchUserRepository.favouriteWorkspaces().isNotEmpty())
        }
    }
}
