/*
 * Is true only when the hospital context walkthrough hasn't been shown and the logged-in user's
 * hospitalId, after orZero, is above 0.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository

class ShowDirectorySwitchTooltipUseCase(
    private val featuresRepository: UserFeaturesRepository,
    private val switchUserRepository: LoggedInUserRepository
) {
    operator fun invoke() = featuresRepository.hospitalContextWalkthroughShown().not() &&
        switchUserRepository.loggedInUser()?.hospitalId.orZero() > 0L
}
