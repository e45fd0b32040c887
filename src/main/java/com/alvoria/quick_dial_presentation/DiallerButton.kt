/*
 * Draws a round dialler key that shows a large bold main label above a smaller secondary label,
 * both centred, and runs onClick when tapped. The outer Box makes the key square, and the inner
 * Column fills it, clips it to a circle and paints the theme's key background. Text and background
 * colours come from the theme's colour set, read from the composition.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun DiallerButton(
    modifier: Modifier = Modifier,
    value: String,
    subValue: String,
    onClick: () -> Unit,
) {

    // Reading the composition local here ties the key's colours to whatever theme palette is
    // provided above it in the tree.
    val colours = LocalAlvoriaColors.current

    // Passing true to aspectRatio makes it use the height constraints first, so in a row of fixed
    // height each key is as wide as it is tall.
    Box(
        modifier = modifier.aspectRatio(1f, true),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip comes before background and clickable, so both the fill and the press
        // indication are drawn only inside the circle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(colours.diallerButtonBackground)
                .clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The main label is set at 30sp and bold so it stands out above the 14sp secondary
            // label below.
            Text(
                text = value,
                color = colours.primaryTextColor,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = subValue,
                color = colours.primaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
