/*
 * Decides whether the logged-in user may message a GP from a hospital: they need Alvoria feature
 * access and a workspace with both GP messaging and unified inbox enabled, and config must not
 * disable GP messaging there.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository

class CanHospitalAccessMessageGpUseCase(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
) {
    operator fun invoke(hospitalId: Long): Boolean {
        // A missing user or workspace means no access.
        val user = userRepository.loggedInUser() ?: return false
        val activeWorkspace = user.activeWorkspace ?: return false

        if (!user.canAccessAlvoriaFeatures) {
            return false
        }

        return if (activeWorkspace.gpMessagingEnabled && activeWorkspace.unifiedInboxEnabled) {
            !configRepository.isMessageGpDisabledForHospital(hospitalId = hospitalId)
        } else {
            false
        }
    }
}
