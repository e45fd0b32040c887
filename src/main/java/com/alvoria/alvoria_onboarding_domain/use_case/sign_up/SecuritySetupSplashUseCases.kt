/*
 * Groups five use case instances for the security setup splash flow into one data class, so a
 * caller can take them as a single dependency.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase

data class SecuritySetupSplashUseCases(
    val incrementSkipCount: IncrementSecuritySkippedUseCase,
    val trackScreenViewed: TrackSecuritySplashViewedUseCase,
    val trackContinueSelected: TrackSecuritySplashContinueSelectedUseCase,
    val trackSkipSelected: TrackSecuritySplashSkipSelectedUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)
