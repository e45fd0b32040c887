/*
 * Holds the code entry screen's immutable state. Only isOnboarding and onboardingProgress lack
 * defaults, so every construction must supply them.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

/**
 * By default the screen is not loading, shows no alert and expects a six-digit pin.
 */
data class TwoFactorAuthCodeEntryState(
    val isOnboarding: Boolean,
    val isLoading: Boolean = false,
    val isTotp: Boolean = false,
    val isMobile: Boolean = true,
    val obfuscatedValue: String = "",
    val pinLength: Int = 6,
    val rememberUser: Boolean = false,
    val errorAlert: AlertData? = null,
    val onboardingProgress: HeaderProgress,
)
