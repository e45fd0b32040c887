/*
 * Immutable state for the two-factor completion screen: a channel flag, the value shown for it,
 * and header progress.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete

import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class TwoFactorAuthSetupCompleteState(
    val isMobile: Boolean = true,
    val obfuscatedValue: String = "",
    val onboardingProgress: HeaderProgress
)
