package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_onboarding_domain.use_case.login.password.CheckPecrAgreementUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.ShouldEmailContinueWithNhsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.login.password.WhitelistedDomainsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.TwoFactorAuthStatusUseCase

/**
 * Aggregated use cases for the sign-up flow.
 */
data class SignUpUseCases(
    val register: RegisterUserUseCase,
    val whitelistedDomains: WhitelistedDomainsUseCase,
    val fetchSwitchUser: FetchSwitchUserUseCase,
    val shouldEmailContinueWithNhs: ShouldEmailContinueWithNhsUseCase,
    val checkPecrAgreement: CheckPecrAgreementUseCase,
    val agreeToTerms: AgreeToTermsUseCase,
    val trackCredentialsViewed: TrackCredentialsViewedUseCase,
    val registerWithSwitch: RegisterWithSwitchUseCase,
    val twoFactorAuthStatus: TwoFactorAuthStatusUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)
