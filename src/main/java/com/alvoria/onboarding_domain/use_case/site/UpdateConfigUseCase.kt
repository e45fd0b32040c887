/*
 * Asks the config repository to update, returning its Result unchanged; the call must run in a
 * coroutine.
 */
package com.alvoria.onboarding_domain.use_case.site

import com.alvoria.config_domain.repository.ConfigRepository

class UpdateConfigUseCase(private val configRepository: ConfigRepository) {

    suspend operator fun invoke(): Result<Any> = configRepository.updateConfig()
}
