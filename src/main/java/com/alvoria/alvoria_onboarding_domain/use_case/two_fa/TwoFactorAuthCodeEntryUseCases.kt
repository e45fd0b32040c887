/*
 * Groups what a two-factor code entry step uses: the user's current two-factor settings, code
 * verification, the section result and onboarding progress.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase

data class TwoFactorAuthCodeEntryUseCases(
    val currentCredentials: UsersTwoFactorAuthSettings,
    val verifyCode: VerifyTwoFactorAuthCodeUseCase,
    val sectionResult: OnboardingSectionResultUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)
