/*
 * Takes no input and returns whatever the config repository reports as the available roles.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.config_domain.repository.ConfigRepository

class RolesUseCase(private val repository: ConfigRepository) {
    suspend operator fun invoke() = repository.availableRoles()
}
