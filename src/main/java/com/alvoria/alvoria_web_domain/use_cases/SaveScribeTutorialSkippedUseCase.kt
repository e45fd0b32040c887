package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.user_domain.repository.UserFeaturesRepository

class SaveScribeTutorialSkippedUseCase(private val featuresRepository: UserFeaturesRepository) {
    /**
     * Records the full Scribe walkthrough as seen but not completed.
     */
    operator fun invoke() {
        featuresRepository.seenScribeFullWalkthrough(completed = false)
    }
}
