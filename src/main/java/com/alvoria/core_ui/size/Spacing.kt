/*
 * Groups dp spacing values for forms, navigation buttons and the home page, each with a default
 * that a caller can override.
 */
package com.alvoria.core_ui.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
    val formSidePadding: Dp = 30.dp,
    val formButtonSpacing: Dp = 20.dp,
    val formBottomPadding: Dp = 10.dp,
    val formTitleBottomPadding: Dp = 15.dp,
    val formEntrySpacing: Dp = 22.dp,
    val navButtonSidePadding: Dp = 20.dp,
    val homePageSidePadding: Dp = 15.dp,
)
