/*
 * Exposes the config repository's observable list of available user grades without transforming
 * it.
 */
package com.alvoria.onboarding_domain.use_case.grade

import androidx.lifecycle.LiveData
import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.repository.ConfigRepository

class GradesLiveUseCase(private val configRepository: ConfigRepository) {

    /**
     * Returns the repository's LiveData itself, so observers see whatever that source emits.
     */
    operator fun invoke(): LiveData<List<UserGrade>> = configRepository.availableGradesLive()

}
