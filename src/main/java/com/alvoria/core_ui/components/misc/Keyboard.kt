/*
 * Reports whether the soft keyboard's window inset has a bottom size above zero pixels at the
 * current screen density.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

@Composable
fun isKeyboardVisible(): Boolean {
    val ime = WindowInsets.ime
    val density = LocalDensity.current

    return ime.getBottom(density) > 0
}
