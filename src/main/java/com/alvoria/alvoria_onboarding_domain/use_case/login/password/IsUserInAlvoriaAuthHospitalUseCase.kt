/*
 * Decides whether login must go through merged authentication, checking system preference flags
 * first, then the selected site, then the user's favourite workspaces.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.user_domain.repository.LoggedInUserRepository

class IsUserInAlvoriaAuthHospitalUseCase(
    private val systemPreferences: SystemPreferences,
    private val switchUserRepository: LoggedInUserRepository,
) {
    operator fun invoke(): Boolean {
        // Enabled switch auth returns false before any site check runs.
        if (systemPreferences.isSwitchAuthEnabled()) {
            return false
        }

        val selectedHospital = systemPreferences.selectedSite() ?: return false

        if (selectedHospital.mergedAuthEnforcedForAllHospitals) {
            return true
        }

        // True if any favourite workspace's hospital id is in the site's merged list; an empty
        // favourites list gives false.
        return switchUserRepository.favouriteWorkspaces().any {
            selectedHospital.mergedAuthHospitalIds.contains(it.hospital.id)
        }
    }
}
