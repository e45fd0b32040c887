/*
 * Bundles an integer image value, progress and background colors, and a UIText label into one
 * immutable value.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.ui.graphics.Color

import com.alvoria.core_domain.domain.navigation.UIText

data class AutoProgressingImagePagerItem(
    val image: Int,
    val progressColor: Color,
    val backgroundColor: Color,
    val text: UIText
)
