/*
 * Groups the x and y offsets, radius and color of one shadow.
 */
package com.alvoria.core_ui.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Shadow(
    val offsetX: Dp,
    val offsetY: Dp,
    val radius: Dp,
    val color: Color
)
