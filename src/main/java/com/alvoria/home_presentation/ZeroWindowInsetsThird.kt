/*
 * Composable factory that returns zero insets on the left, top, right and bottom, as a new
 * WindowInsets on each call.
 */
package com.alvoria.home_presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

private object ZeroWindowInsetsThird {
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
