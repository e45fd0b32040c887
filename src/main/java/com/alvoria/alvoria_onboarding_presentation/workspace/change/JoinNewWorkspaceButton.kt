/*
 * Draws a full-width tappable row with a string-resource label and a right chevron, then a spacer
 * and a thin divider. The click handler and page background sit on the outer Column, so a tap
 * anywhere in the block, including the padding and divider area, calls onClick. Colours come from
 * LocalAlvoriaColors and the chevron size from LocalDimens, both read from the composition.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun JoinNewWorkspaceButton(
    onClick: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    // clickable and background are applied before padding, so the 15dp top padding is inside both
    // the touch target and the painted background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .clickable(onClick = onClick)
            .padding(
                top = 15.dp,
            )
    ) {
        // The 20dp horizontal padding insets only the text and icon; the divider below is outside
        // this Row and spans the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width the icon leaves, which pushes the chevron to
            // the end edge.
            Text(
                text = stringResource(id = R.string.join_new_workspace),
                modifier = Modifier.weight(1f),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            val dimens = LocalDimens.current
            // Width and height both use rightChevronSize, so the icon is always square.
            Icon(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_right),
                contentDescription = "",
                modifier = Modifier
                    .width(dimens.rightChevronSize)
                    .height(dimens.rightChevronSize),
                tint = colors.chevron
            )
        }

        // Matches the 15dp top padding, giving equal space above and below the row content before
        // the divider.
        Spacer(modifier = Modifier.height(15.dp))

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor,
        )
    }
}
