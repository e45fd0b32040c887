/*
 * Holds a minimum and maximum font size and the step between them, one sp by default.
 */
package com.alvoria.core_ui.components

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)
