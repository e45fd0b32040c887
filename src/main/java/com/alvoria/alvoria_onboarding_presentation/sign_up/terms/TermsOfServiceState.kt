/*
 * Immutable terms-step screen state; the view model replaces it whole via copy, and
 * onboardingProgress has no default.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class TermsOfServiceState(
    val isLoading: Boolean = false,
    val termsUrl: String = "",
    val errorAlert: AlertData? = null,
    val onboardingProgress: HeaderProgress,
)
