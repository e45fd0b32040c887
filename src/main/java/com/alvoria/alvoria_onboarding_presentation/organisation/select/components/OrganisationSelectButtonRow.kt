/*
 * Draws one tappable list row for choosing an organisation: a title, a chevron at the end and a
 * thin divider below. The caller sets the title and the tap handler. The caller also chooses
 * whether the divider spans the full width or is inset to line up with the text.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun OrganisationSelectButtonRow(
    modifier: Modifier = Modifier,
    title: String,
    fullWidthDivider: Boolean,
    onClick: () -> Unit,
) {
    // The click handler sits on the whole column, so taps on the padding and the divider also
    // count; the white background fills the full width behind both.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .clickable(
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 20.dp padding on every side sets the row's height and the inset that the divider
        // copies below.
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight(1f) gives the title all the width the chevron does not need, which pushes
            // the chevron to the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = LocalAlvoriaColors.current.primaryTextColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Companion.SemiBold,
            )
            Icon(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .width(LocalDimens.current.rightChevronSize)
                    .height(LocalDimens.current.rightChevronSize),
                tint = LocalAlvoriaColors.current.chevron,
            )
        }
        // When fullWidthDivider is false, the 20.dp start padding matches the row padding, so the
        // divider starts under the title; when true it runs edge to edge.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(start = if (fullWidthDivider) 0.dp else 20.dp),
            color = LocalAlvoriaColors.current.dividerColor,
        )
    }
}
