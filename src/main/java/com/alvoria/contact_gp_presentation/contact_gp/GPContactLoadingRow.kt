/*
 * Draws a skeleton placeholder for a GP contact row while data loads: a full-width white column
 * with 20dp padding holds two gray bars, each 30dp high, spaced 15dp apart.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
internal fun GPContactLoadingRow(
    modifier: Modifier = Modifier
) {
    // Reads the palette from the composition local, so the bar gray follows the surrounding theme.
    val colors = localAlvoriaColors.current
    // The caller's modifier comes first, so its own settings apply outside the white background
    // and padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Unless the caller's modifier constrains it, the block is 20 + 30 + 15 + 30 + 20 = 115dp
        // tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(colors.skeletonViewGray)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(colors.skeletonViewGray)
        )
    }
}
