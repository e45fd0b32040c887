/*
 * Draws a round green call button with a fixed-size white phone icon in its centre and runs
 * onClick when tapped. A single Box sizes itself square, clips to a circle, paints a fixed green
 * colour and handles the click.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun PhoneButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    val colours = LocalAlvoriaColors.current

    // The aspectRatio call checks height constraints first, so the button's width follows its
    // height. Clipping before the background and clickable keeps the green fill and the press
    // indication inside the circle.
    Box(
        modifier = modifier
            .aspectRatio(1f, true)
            .clip(CircleShape)
            .background(Color(0xFF4AD97F))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The icon stays 55dp square whatever the button's size, so it does not scale when the
        // button grows or shrinks.
        Icon(
            imageVector = Icons.Default.Call,
            contentDescription = "",
            modifier = Modifier
                .height(55.dp)
                .width(55.dp),
            tint = Color.White
        )

    }
}
