/*
 * Composable factory that returns a new WindowInsets of zero on every side, so a layout given it
 * adds no inset padding.
 */
package com.alvoria.home_presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

private object ZeroWindowInsets {
    @Composable
    operator fun invoke(): WindowInsets {
        return WindowInsets(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0,
        )
    }
}
