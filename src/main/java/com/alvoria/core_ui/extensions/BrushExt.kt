/*
 * Builds a white vertical brush whose last 20dp fade to transparent.
 */
package com.alvoria.core_ui.extensions

import android.content.res.Configuration
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

fun Brush.Companion.bottomFade(configuration: Configuration): Brush {
    val screenHeight = configuration.screenHeightDp.dp
    val gradientHeight = 20.dp
    // Dp over Dp is a Float ratio: on an 800dp screen the fade starts at 0.975.
    val gradientStart = 1f - (gradientHeight / screenHeight)

    return verticalGradient(
        0f to Color.White,
        gradientStart to Color.White,
        1f to Color.Transparent
    )
}
