/*
 * Draws a full-width green bar with one rounded segment per tutorial screen, used as a progress
 * indicator. Segments share the row width equally, and each segment's opacity depends on its index
 * compared with the current screen.
 */
package com.alvoria.walkthrough_presentation.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.alvoria.core_ui.theme.BrandGreen100
import com.alvoria.core_ui.theme.BrandGreen30

@Composable
fun TutorialProgressIndicator(
    screen: Int,
    totalScreens: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = BrandGreen100)
            .padding(
                start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The screen parameter is a zero-based index: with totalScreens 4 and screen 1, segments 0
        // and 1 are opaque and 2 and 3 are faded. A totalScreens of zero or less leaves the bar
        // empty.
        for (i in 0 until totalScreens) {
            // Screens not reached yet are drawn faded
            val alphaValue = if (i > screen) 0.44f else 1f
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(6.dp)
                    .alpha(alphaValue)
                    .background(
                        color = BrandGreen30,
                        shape = RoundedCornerShape(3.dp)
                    )
            )
        }
    }
}
