/*
 * Draws one full-width, clickable row that shows a name in the theme's primary text colour on the
 * page background. Tapping anywhere on the row calls the supplied callback.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun OrganisationRow(
    name: String,
    onClick: () -> Unit,
) {
    // The colours come from the composition local, so the row follows whichever palette an
    // ancestor provides.
    val alvoriaColors = LocalAlvoriaColors.current

    // Background is applied before clickable and padding, so both the colour and the tap area
    // cover the padded edges as well as the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(alvoriaColors.pageBackground)
            .clickable { onClick() }
            .padding(start = 20.dp, top = 15.dp, end = 10.dp, bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // No line limit or overflow is set, so a long name wraps and makes the row taller, while
        // Top alignment keeps the text at the row's upper edge.
        Text(
            text = name,
            color = alvoriaColors.primaryTextColor,
            fontSize = 16.sp,
        )
    }
}
