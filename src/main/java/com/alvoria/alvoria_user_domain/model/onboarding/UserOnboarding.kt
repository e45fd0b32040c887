/*
 * Holds a user's onboarding state, with tours, first-time status and consent flags, where only the
 * two consent flags can be changed after construction.
 */
package com.alvoria.alvoria_user_domain.model.onboarding

data class UserOnboarding(
    val tours: List<OnboardingTour>,
    val isFirstTimeUser: Boolean,
    var hasAcceptedTermsService: Boolean,
    var hasAcceptedCookies: Boolean?
) {
    /**
     * With no arguments, there are no tours, terms count as accepted and cookies as not accepted.
     */
    constructor() : this(
        tours = emptyList(),
        isFirstTimeUser = false,
        hasAcceptedTermsService = true,
        hasAcceptedCookies = false
    )
}
