/*
 * Decides whether the settings menu shows tutorials, returning true as soon as any TutorialType
 * entry qualifies.
 */
package com.alvoria.settings_domain.use_case.settings

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.walkthrough_domain.model.TutorialType

/**
 * Returns true if a tutorial should be displayed in the setting menu
 */
class DisplayTutorialSettingsUseCase(
    private val userRepository: UserRepository,
) {
    /**
     * INTRODUCTION always qualifies, so the result is true whenever that entry is reached.
     */
    operator fun invoke(): Boolean =
        TutorialType.entries.any { tutorialType ->
            when (tutorialType) {
                TutorialType.SCRIBE -> {
                    // SCRIBE counts only if some organisation of the user has scribe access
                    // ENABLED, and no user gives false.
                    val userOrganisations = userRepository.loggedInUser()?.userOrganisations
                    userOrganisations?.any { it.scribeAccess == AmbientScribeAccessState.ENABLED } ?: false
                }

                TutorialType.INTRODUCTION -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
}
