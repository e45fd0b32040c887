/*
 * Draws one tappable invite entry, with the email in larger medium-weight text above the date in
 * smaller subtitle-colored text, on the page background.
 */
package com.alvoria.admin_presentation.invites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun InviteRow(
    email: String,
    date: String,
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // Stacks the two texts across the full width with 5 dp between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .clickable { onClick() }
            .padding(
                start = 20.dp,
                top = 15.dp,
                end = 20.dp,
                bottom = 15.dp
            )
    ) {
        Text(
            text = email,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = colors.primaryTextColor,
        )
        // The date is shown exactly as passed in, with no formatting here.
        Text(
            text = date,
            fontSize = 14.sp,
            color = colors.subtitle,
        )
    }
}
