/*
 * Answers whether the patient message walkthrough should be shown; invoke returns false on every
 * call.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.user_domain.repository.UserFeaturesRepository

class ShowMessagePatientWalkthroughUseCase(
    private val featuresRepository: UserFeaturesRepository,
) {
    operator fun invoke(): Boolean {
        return false
    }
}
