/*
 * Holds immutable selection-screen state; every property is a val, so changes need copy.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

/**
 * Alert, prompt and search have defaults; the other four must be passed.
 */
data class OrganisationSelectState(
    val isLoading: Boolean,
    val isSkipping: Boolean,
    val errorAlert: AlertData? = null,
    val confirmationPrompt: PromptData? = null,
    val lastCompletedSearch: String = "",
    val displayHeader: Boolean,
    val onboardingProgress: HeaderProgress,
)
