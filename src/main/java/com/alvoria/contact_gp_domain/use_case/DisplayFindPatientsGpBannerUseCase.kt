package com.alvoria.contact_gp_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Use-case class for handling displaying the 'Find Patient's GP' banner.
 *
 * The banner is displayed if the user is logged in, has access to AlvoRia features, GP messaging is not disabled for
 * the current hospital and the active workspace has GP messaging enabled.
 */

class DisplayFindPatientsGpBannerUseCase(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val switchUserRepository: LoggedInUserRepository
) {
    operator fun invoke(): Boolean {
        val loggedInUser = userRepository.loggedInUser() ?: return false

        if (!loggedInUser.canAccessAlvoriaFeatures) {
            return false
        }

        // A null workspace makes the check below false, so the banner is hidden.
        val activeWorkspace = loggedInUser.activeWorkspace

        // Unlike CanHospitalAccessMessageGpUseCase, this does not require the unified inbox. With
        // no current hospital, orZero supplies the id checked against config.
        return activeWorkspace?.gpMessagingEnabled == true &&
            !configRepository.isMessageGpDisabledForHospital(hospitalId = switchUserRepository.currentHospital()?.id.orZero())
    }
}
