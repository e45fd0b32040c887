/*
 * Asks the config repository to refresh its configuration; callers must run it inside a coroutine.
 */
package com.alvoria.onboarding_domain.use_case.grade

import com.alvoria.config_domain.repository.ConfigRepository

class UpdateGradesUseCase(private val configRepository: ConfigRepository) {

    suspend operator fun invoke() = configRepository.updateConfig()

}
