/*
 * Supplies zero window insets on every side for a bottom sheet.
 */
package com.alvoria.alvoria.activity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

@Composable
internal fun BottomSheetWindowInsets() = WindowInsets(0)
