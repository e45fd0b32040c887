/*
 * Supplies zero window insets on every side for the cookie sheet.
 */
package com.alvoria.alvoria.activity

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

@Composable
internal fun CookieSheetWindowInsets() = WindowInsets(0)
