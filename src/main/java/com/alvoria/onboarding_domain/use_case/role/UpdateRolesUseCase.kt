/*
 * Asks the config repository to update its config, suspends until that is done and returns the
 * repository's Result unchanged.
 */
package com.alvoria.onboarding_domain.use_case.role

import com.alvoria.config_domain.repository.ConfigRepository

class UpdateRolesUseCase(
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke(): Result<Any> = configRepository.updateConfig()
}
