/*
 * Groups the six use cases a biometric setup screen needs: enabling biometrics, recording
 * splash-screen analytics events, and onboarding progress. A view model injects them all as one
 * value.
 */
package com.alvoria.security_domain.use_case

data class BiometricSetupUseCases(
    val enableBiometrics: SetBiometricsEnabledUseCase,
    val trackScreenViewed: TrackBiometricSplashViewedUseCase,
    val trackEnableSelected: TrackEnableBiometricsSelectedFromSplashUseCase,
    val trackSkipSelected: TrackBiometricsSkippedFromSplashUseCase,
    val trackBiometricsEnabled: TrackBiometricsEnabledSuccessfullyFromSplashUseCase,
    val onboardingProgress: OnboardingProgressUseCase
)
