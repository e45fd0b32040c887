/*
 * Exposes the config repository's observable list of available user roles, so observers receive
 * each new value that the repository's LiveData publishes.
 */
package com.alvoria.onboarding_domain.use_case.role

import androidx.lifecycle.LiveData
import com.alvoria.config_domain.model.UserRole
import com.alvoria.config_domain.repository.ConfigRepository

class RolesLiveUseCase(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): LiveData<List<UserRole>> = configRepository.availableRolesLive()
}
