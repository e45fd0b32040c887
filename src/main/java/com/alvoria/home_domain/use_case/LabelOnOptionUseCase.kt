/*
 * Picks the optional badge text for a homepage option. Only SCRIBE and CONTACT_GP can get one;
 * every other type returns null. SCRIBE depends on Scribe access and tutorial flags, CONTACT_GP on
 * two usage counters.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.home_domain.R
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.user_domain.repository.UserFeaturesRepository

class LabelOnOptionUseCase(
    private val userPreferences: UserPreferences,
    private val alvoriaUser: UserRepository,
    private val featuresRepository: UserFeaturesRepository,
) {
    operator fun invoke(type: HomePageOptionType): UIText? = when (type) {
        HomePageOptionType.SCRIBE -> {
            val user = alvoriaUser.loggedInUser()
            // A missing user or workspace falls to the else branch and gets no label.
            when (user?.activeWorkspace?.scribeAccess) {
                com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState.ENABLED -> {
                    // The "new" label shows only until either the full walkthrough or the web
                    // tutorial has been seen.
                    if (!featuresRepository.scribeFullWalkthroughShown() && !userPreferences.hasSeenScribeWebTutorial()) {
                        UIText.StringResource(R.string.new_label)
                    } else {
                        null
                    }
                }

                com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState.COMING_SOON ->
                    UIText.StringResource(R.string.coming_soon)

                else -> null
            }
        }

        // Both limits must hold. For example, 9 views and 2 selections still show the label, while
        // a third selection hides it.
        HomePageOptionType.CONTACT_GP -> if (userPreferences.contactGpNewBadgeViewedCount() < 10 && userPreferences.contactGpSelectedCount() < 3) {
            UIText.StringResource(R.string.new_label)
        } else {
            null
        }

        else -> null
    }
}
