/*
 * Immutable setup screen state: a loading flag, the chosen channel, validation messages, two
 * nullable dialog payloads and header progress.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText

data class TwoFactorAuthSetupState(
    val isLoading: Boolean = false,
    val isMobile: Boolean = true,
    val validationErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null,
    val alreadyRegisteredAlert: PromptData? = null,
    val onboardingProgress: HeaderProgress
)
