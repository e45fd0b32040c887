/*
 * Draws a circular white button with a centred backspace icon that calls onClick when tapped.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun DiallerBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Sizing from the height first makes the width equal to it, so a 48dp-tall slot gives a 48dp
    // square; clipping before the background and click handler keeps the white fill and the press
    // effect inside the circle.
    Box(
        modifier = modifier
            .aspectRatio(
                ratio = 1f,
                matchHeightConstraintsFirst = true
            )
            .clip(CircleShape)
            .background(Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon stays 60dp square whatever size the circle ends up.
        Image(
            painter = painterResource(id = R.drawable.ic_backspace),
            contentDescription = "",
            modifier = Modifier
                .height(60.dp)
                .width(60.dp)
        )
    }
}
