/*
 * Groups four use cases into one data class so they can be passed around together: the terms link,
 * agreeing to terms, section result and onboarding progress.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingSectionResultUseCase

data class TermsOfServiceUseCases(
    val termsOfServiceUrl: TermsUrlUseCase,
    val agreeToTerms: AgreeToTermsUseCase,
    val sectionResult: OnboardingSectionResultUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)
