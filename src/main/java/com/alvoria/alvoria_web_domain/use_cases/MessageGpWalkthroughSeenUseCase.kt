/*
 * Records that the user has seen the GP messaging walkthrough via
 * UserFeaturesRepository.seenMessageGpWalkthrough; invoke returns nothing.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.user_domain.repository.UserFeaturesRepository

class MessageGpWalkthroughSeenUseCase(private val featuresRepository: UserFeaturesRepository) {

    operator fun invoke() {
        featuresRepository.seenMessageGpWalkthrough()
    }
}
