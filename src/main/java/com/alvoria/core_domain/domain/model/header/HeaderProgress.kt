/*
 * Immutable header state in which every field has a default, so callers name only the values that
 * differ, typically through copy.
 */
package com.alvoria.core_domain.domain.model.header

import com.alvoria.core_domain.domain.navigation.UIText

data class HeaderProgress(
    val section: Int = 1,
    val totalSections: Int = 1,
    val step: Int = 1,
    val totalSteps: Int = 1,
    val progress: Float = 0f,
    val hideSections: Boolean = true,
    val title: UIText = UIText.Empty,
    val displayBackButton: Boolean = true,
)
