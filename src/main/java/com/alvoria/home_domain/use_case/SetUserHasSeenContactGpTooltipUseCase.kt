/*
 * Records that the contact-GP walkthrough was seen, returning whatever the repository call
 * returns.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.user_domain.repository.UserFeaturesRepository

class SetUserHasSeenContactGpTooltipUseCase(
    private val userFeaturesRepository: UserFeaturesRepository
) {

    operator fun invoke() =
        userFeaturesRepository.seenContactGpWalkthrough()

}
