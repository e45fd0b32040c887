package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Create a progress bar
 *
 * @param modifier modifier for the progress bar
 * @param progress progress to show. 0-100
 * @param progressColor color of the progress line
 * @param emptyColor color of the background of the progress bar
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    progress: Int,
    progressColor: Color,
    emptyColor: Color = Color.LightGray
) {
    // Clip comes before background so the empty track is drawn with rounded corners.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(2.dp))
                .background(emptyColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Compose rejects a weight of zero or less, so at progress 0 no bar is drawn and only the
        // empty background shows.
        if (progress > 0) {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .weight(progress / 100f)
                        .clip(RoundedCornerShape(2.dp))
                        .background(progressColor),
            )
            // The filler takes the rest of the width, e.g. progress 30 gives weights 0.3 and 0.7.
            // At 100 its weight would be 0, which is not allowed, so it is left out.
            if (progress < 100) Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f - progress / 100f)
                )
        }
    }
}
