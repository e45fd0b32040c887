/*
 * Groups the three landing use cases so callers receive them as one object.
 */
package com.alvoria.onboarding_domain.use_case.landing

data class LandingUseCases(
    val trackScreenViewed: TrackLandingViewedUseCase,
    val switchAuthEnabled: SwitchAuthEnabledUseCase,
    val trackCarouselPageViewed: TrackWelcomeCarouselViewedUseCase,
)
