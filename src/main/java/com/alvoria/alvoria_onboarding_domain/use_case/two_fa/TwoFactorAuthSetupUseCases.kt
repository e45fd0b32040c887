/*
 * Groups what a two-factor setup step uses: the user's current two-factor settings, a settings
 * update use case and onboarding progress.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase

data class TwoFactorAuthSetupUseCases(
    val currentCredentials: UsersTwoFactorAuthSettings,
    val updateTwoFactorSettings: UpdateTwoFactorAuthSettingsUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)
