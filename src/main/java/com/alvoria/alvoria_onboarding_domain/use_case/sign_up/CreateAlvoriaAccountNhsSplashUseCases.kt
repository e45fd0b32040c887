/*
 * Bundles the NHS splash screen's use cases; it holds only screen-view tracking.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

data class CreateAlvoriaAccountNhsSplashUseCases(
    val trackScreenViewed: TrackCreateAccountNhsSplashViewedUseCase,
)
