/*
 * Holds one screen snapshot: a loading flag that starts true, the fetched sites and an optional
 * prompt.
 */
package com.alvoria.onboarding_presentation.country_select

import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.error.PromptData

data class CountrySelectState(
    val isLoading: Boolean = true,
    val sites: List<Site> = emptyList(),
    val prompt: PromptData? = null,
)
