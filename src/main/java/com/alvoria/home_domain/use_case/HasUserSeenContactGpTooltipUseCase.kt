/*
 * Reports whether the contact-GP walkthrough was already shown, by reading the user features
 * repository.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.user_domain.repository.UserFeaturesRepository

class HasUserSeenContactGpTooltipUseCase(
    private val userFeaturesRepository: UserFeaturesRepository
) {

    operator fun invoke(): Boolean =
        userFeaturesRepository.contactGpWalkthroughShown()

}
