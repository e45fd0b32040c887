/*
 * Holds the trailing arrow icon for a list selection entry as a composable lambda stored in a
 * singleton object's field, so the lambda is created once and every caller shares the same
 * instance.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$FormEntryListSelectionKt` {
    // Trailing dropdown arrow shown by the list selection form entry
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = "",
            tint = Color(0xFF8185A8)
        )
    }
}
