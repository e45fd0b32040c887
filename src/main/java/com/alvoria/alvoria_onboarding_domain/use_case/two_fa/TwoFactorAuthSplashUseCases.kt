/*
 * Bundles the single code-sending use case for the two-factor splash.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

data class TwoFactorAuthSplashUseCases(
    val sendCode: SendTwoFactorAuthCodeUseCase
)
