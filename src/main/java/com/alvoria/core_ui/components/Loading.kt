/*
 * Shows an indeterminate circular spinner using theme colours, plus a full-screen variant that
 * centres it inside a fixed light-grey rounded square. LoadingScreen only wraps Loading, so both
 * take their spinner and track colours from the same theme composition local.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun Loading(modifier: Modifier = Modifier) {
    val colors = LocalAlvoriaColors.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator gets a fresh Modifier, so any size or background passed to Loading applies
        // to the surrounding column, not the spinner.
        CircularProgressIndicator(
            modifier = Modifier,
            color = colors.loadingIndicator,
            trackColor = colors.loadingIndicatorTrack,
            strokeWidth = 6.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier fills the screen, while this 120 dp box keeps the spinner's
        // backdrop the same size on every screen.
        Loading(
            modifier = Modifier
                .width(120.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xffebebeb)),
        )
    }
}
