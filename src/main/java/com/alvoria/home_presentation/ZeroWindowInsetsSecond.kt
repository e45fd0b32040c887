/*
 * Composable factory that returns a fresh WindowInsets with all four sides set to zero, so a
 * layout using it applies no insets.
 */
package com.alvoria.home_presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

private object ZeroWindowInsetsSecond {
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
