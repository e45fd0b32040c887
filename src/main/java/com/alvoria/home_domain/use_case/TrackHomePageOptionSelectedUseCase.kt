/*
 * Sends a HomePageOptionSelected analytics event keyed by the option's trackKey. Only the Scribe
 * option also reports whether Scribe access is enabled.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.home_domain.model.HomePageOptionType

class TrackHomePageOptionSelectedUseCase(
    private val eventTracker: EventTracker,
    private val userRepository: UserRepository,
) {

    operator fun invoke(optionType: HomePageOptionType) {
        eventTracker.track(
            Analytic.HomePageOptionSelected(
                option = optionType.trackKey,
                scribeEnabled = if (optionType == HomePageOptionType.SCRIBE) {
                    // This is true only when a user is logged in, has an active workspace and its
                    // scribeAccess is ENABLED. A null anywhere in the chain compares unequal and
                    // gives false. Other options send null.
                    userRepository.loggedInUser()?.activeWorkspace?.scribeAccess == AmbientScribeAccessState.ENABLED
                } else {
                    null
                },
            ),
        )
    }
}
