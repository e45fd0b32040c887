package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackOrganisationSelectedUseCase(
    private val eventTracker: EventTracker,
    private val userRepository: UserRepository
) {
    /**
     * @param suggested the selection was from a list of suggestions (true), or
     * manual typing by the user (false)
     */
    operator fun invoke(suggested: Boolean) {
        // The zero-organisations flag comes from the user's own organisations, not from this
        // selection. A missing user counts as having zero.
        val autocompleteOrganisations = userRepository.loggedInUser()?.organisations.orEmpty()
        eventTracker.track(
            Analytic.OrganisationSelected(
                isRecommended = suggested,
                onboarding = autocompleteOrganisations.isEmpty()
            )
        )
    }
}
