/*
 * Builds a white header column: a 50 dp row with an optional back arrow at the start and the step
 * title centred, then a thin progress bar and 10 dp of space. Everything is read from the state's
 * progress value, whose title is a UIText resolved against the current context and whose fraction
 * drives the bar.
 */
package com.alvoria.core_ui.components.header.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.misc.ProgressBar
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Onboarding header: a back button (only when backClicked is set), the step title and a bar
 * filled to the current progress (0..1).
 */
@Composable
fun ProgressHeader(
    progress: ProgressHeaderState,
    topPadding: Dp,
    backClicked: (() -> Unit)?,
) {
    val colors = LocalAlvoriaColors.current
    val headerProgress = progress.progress
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(top = topPadding),
    ) {
        // The fixed 50 dp height keeps the header the same size whether or not the back button is
        // shown.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
        ) {
            // Without a callback no button is drawn at all, and the title stays centred because it
            // aligns to the whole box rather than sitting after the button.
            if (backClicked != null) {
                IconButton(
                    onClick = backClicked,
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.arrow_left),
                        contentDescription = stringResource(R.string.back),
                        tint = colors.primaryTextColor,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            Text(
                text = headerProgress.title.asString(LocalContext.current),
                modifier = Modifier.align(Alignment.Center),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The bar takes whole percents. A fraction of 0.456 gives 45 after truncation, and values
        // outside 0..1 are clamped, so 1.2 gives 100 and -0.1 gives 0. The 20 dp padding comes
        // after the full width, so it insets the bar from both edges.
        ProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .padding(start = 20.dp, end = 20.dp),
            progress = (headerProgress.progress * 100).toInt().coerceIn(0, 100),
            progressColor = colors.brandGreen100,
            emptyColor = colors.dividerColor,
        )
        Spacer(Modifier.height(10.dp))
    }
}
