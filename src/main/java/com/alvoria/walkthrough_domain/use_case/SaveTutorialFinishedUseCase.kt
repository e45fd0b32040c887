/*
 * Records whether a tutorial was completed by writing to the user feature repository.
 */
package com.alvoria.walkthrough_domain.use_case

import com.alvoria.user_domain.repository.UserFeaturesRepository
import com.alvoria.walkthrough_domain.model.TutorialType

class SaveTutorialFinishedUseCase(
    private val featureRepository: UserFeaturesRepository
) {
    operator fun invoke(type: TutorialType, completed: Boolean) {
        // Only SCRIBE is persisted; any other type falls through to a no-op and leaves no saved
        // state.
        when (type) {
            TutorialType.SCRIBE -> featureRepository.seenScribeFullWalkthrough(completed)
            else -> Unit
        }
    }
}
