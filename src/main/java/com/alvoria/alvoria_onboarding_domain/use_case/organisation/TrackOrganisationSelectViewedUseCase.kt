/*
 * Sends an analytic when the organisation select screen is viewed, flagged by whether the
 * logged-in user has organisations yet.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackOrganisationSelectViewedUseCase(
    private val eventTracker: EventTracker,
    private val userRepository: UserRepository
) {
    operator fun invoke() {
        // A missing user or null list counts as empty, so onboarding is reported as true.
        val autocompleteOrganisations = userRepository.loggedInUser()?.organisations.orEmpty()
        eventTracker.track(
            Analytic.OrganisationSelectViewed(
                onboarding = autocompleteOrganisations.isEmpty()
            )
        )
    }
}
