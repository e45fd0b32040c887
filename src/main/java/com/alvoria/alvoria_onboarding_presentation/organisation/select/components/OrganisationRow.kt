/*
 * Draws one tappable list row for an organisation, with its name over its ODS code on the left and
 * a trailing arrow on the right, all coloured from the current Alvoria theme.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
fun OrganisationRow(
    name: String,
    odsCode: String,
    onClick: () -> Unit,
) {
    // Modifier order matters here: background comes first, so it fills the whole row. Clickable
    // comes before padding, so the padded area is also tappable. The end padding is smaller
    // because the arrow icon sits at that edge.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(color = localAlvoriaColors.current.pageBackground)
            .clickable(onClick = onClick)
            .padding(start = 20.dp, top = 15.dp, end = 10.dp, bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left after the fixed 20dp icon, so long
        // names stay beside the arrow instead of pushing it out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                color = localAlvoriaColors.current.primaryTextColor,
                fontSize = 16.sp,
            )
            // The subtitle colour is shared with the arrow tint below.
            Text(
                text = odsCode,
                color = localAlvoriaColors.current.subtitle,
                fontSize = 13.sp,
            )
        }
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = localAlvoriaColors.current.subtitle,
        )
    }
}
