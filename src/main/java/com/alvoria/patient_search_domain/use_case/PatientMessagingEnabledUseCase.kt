/*
 * Returns true only when the inbox is enabled for the hospital ids of the favourite workspaces and
 * the active workspace enables both patient messaging and unified inbox.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

class PatientMessagingEnabledUseCase(
    private val configRepository: ConfigRepository,
    private val switchUserRepository: LoggedInUserRepository,
    private val alvoriaUser: UserRepository,
) {
    operator fun invoke(): Boolean {
        val hasInboxEnabledOnOrg = configRepository.isInboxEnabled(
            switchUserRepository.favouriteWorkspaces().map { it.hospital.id }
        )
        // A null user or active workspace counts as false, and if the inbox check fails the user
        // is never read.
        return hasInboxEnabledOnOrg &&
            (alvoriaUser.loggedInUser()?.activeWorkspace?.patientMessagingEnabled ?: false) &&
            (alvoriaUser.loggedInUser()?.activeWorkspace?.unifiedInboxEnabled ?: false)
    }
}
