/*
 * Draws a horizontal progress bar: a rounded track spanning the available width holds an inner bar
 * sized to a fraction of it. The fraction comes from a lambda that is invoked when the function
 * composes, and height and corner radius are plain Ints taken as dp.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    progressColor: Color = Color.Blue,
    height: Int = 8,
    cornerRadius: Int = 4
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(backgroundColor)
    ) {
        // The inner width is the clamped fraction of the track, so 0.25 on a 200dp track gives
        // 50dp, -0.2 gives no visible bar and 1.3 fills the whole track.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.invoke().coerceIn(0f, 1f))
                .background(
                    progressColor,
                    RoundedCornerShape(cornerRadius.dp)
                )
        )
    }
}
