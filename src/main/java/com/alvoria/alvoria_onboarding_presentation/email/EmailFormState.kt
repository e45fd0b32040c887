/*
 * Holds what the email form renders: a loading flag, an optional autocomplete adapter, error texts
 * and header progress.
 */
package com.alvoria.alvoria_onboarding_presentation.email

import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

/**
 * onboardingProgress has no default, so every construction must supply it, while the other fields
 * start as not loading, with no adapter and no errors.
 */
data class EmailFormState(
    val isLoading: Boolean = false,
    val emailAutoCompleteAdapter: AutoCompleteAdapter? = null,
    val emailErrors: List<UIText> = emptyList(),
    val onboardingProgress: HeaderProgress,
)
