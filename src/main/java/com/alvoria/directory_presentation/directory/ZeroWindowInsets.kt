/*
 * Composable factory that returns window insets of zero on every side, since unspecified sides
 * default to 0.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable

private object ZeroWindowInsets {

    @Composable
    operator fun invoke(): WindowInsets {
        return WindowInsets(left = 0)
    }

}
