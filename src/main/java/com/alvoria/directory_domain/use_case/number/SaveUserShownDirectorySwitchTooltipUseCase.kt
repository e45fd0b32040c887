/*
 * Records through the features repository that the hospital context walkthrough has been seen, and
 * returns that call's result.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.user_domain.repository.UserFeaturesRepository

class SaveUserShownDirectorySwitchTooltipUseCase(
    private val featuresRepository: UserFeaturesRepository
) {
    operator fun invoke() = featuresRepository.seenHospitalContextWalkthrough()
}
