/*
 * Draws two rounded bars filled with the theme's subtitle colour and stacked in a column: a 20 dp
 * bar, a 10 dp gap, then a 10 dp bar.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun OrganisationLoadingRow(modifier: Modifier = Modifier) {
    // Only the Column gets the caller's modifier, so its size and padding set the width that both
    // bars fill.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        // The colour comes from the nearest LocalAlvoriaColors provider, so the bars follow the
        // enclosing theme.
        Box(Modifier.fillMaxWidth().height(20.dp).background(LocalAlvoriaColors.current.subtitle, RoundedCornerShape(6.dp)))
        Spacer(modifier = Modifier.height(10.dp))
        // This bar is half the height of the first bar, with the same width, colour and corner
        // radius.
        Box(Modifier.fillMaxWidth().height(10.dp).background(LocalAlvoriaColors.current.subtitle, RoundedCornerShape(6.dp)))
    }
}
