/*
 * Groups the walkthrough use cases so that they can be injected together.
 */
package com.alvoria.onboarding_domain.use_case.walkthrough

data class WalkthroughUseCases(
    val trackWalkthroughCompleted: TrackWalkthroughCompletedUseCase,
)
