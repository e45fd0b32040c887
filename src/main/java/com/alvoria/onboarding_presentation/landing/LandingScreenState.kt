/*
 * Immutable landing screen state; features has no default, so every construction must supply the
 * pager items.
 */
package com.alvoria.onboarding_presentation.landing

import com.alvoria.core_ui.components.misc.AutoProgressingImagePagerItem

data class LandingScreenState(
    val isLoading: Boolean = false,
    val showFeatures: Boolean = true,
    val features: List<AutoProgressingImagePagerItem>,
)
