/*
 * Bundles the use cases for setting a PIN into one value: validating and saving it, checking
 * biometric support, tracking the setup events and reading onboarding progress.
 */
package com.alvoria.security_domain.use_case

data class SetSecurityPinUseCases(
    val validatePin: ValidateSecurePinUseCase,
    val setPin: SetSecurityPinUseCase,
    val biometricsAvailable: CanDeviceUseBiometricsUseCase,
    val trackPinSet: TrackPinSetUseCase,
    val trackConfirmPinSet: TrackConfirmPinSetUseCase,
    val trackPinSetupSuccess: TrackPinSetupSuccessUseCase,
    val onboardingProgress: OnboardingProgressUseCase
)
