/*
 * Pairs an onboarding tour's name with whether the user has completed it.
 */
package com.alvoria.alvoria_user_domain.model.onboarding

data class OnboardingTour(
    val name: String,
    val isComplete: Boolean
)
