/*
 * Draws one tappable entry of a home options list: icon, title, optional label, optional notice
 * badge and an optional divider below. Callers pass isTop and isBottom so stacked rows read as one
 * grouped card, with only its outer ends rounded.
 */
package com.alvoria.home_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.components.misc.NoticeBadge
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey10
import com.alvoria.home_domain.model.HomePageOption

@Composable
fun HomeOptionRow(modifier: Modifier = Modifier, option: HomePageOption, showDivider: Boolean, isTop: Boolean, isBottom: Boolean, onClick: () -> Unit) {
    val alvoriaColors = LocalAlvoriaColors.current

    // A row that is both top and bottom gets all four corners rounded.
    val roundedCornerModifier = when {
        // This branch must stay first, because the isTop branch alone would otherwise catch a
        // single-row list and leave its bottom corners square.
        isTop && isBottom -> {
            Modifier.clip(RoundedCornerShape(10.dp))
        }

        isTop -> {
            Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
        }

        isBottom -> {
            Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
        }

        else -> {
            // Middle rows get a plain Modifier, so the then() below adds no clipping.
            Modifier
        }
    }

    // Modifier order matters here: clipping before clickable keeps the press ripple inside the
    // rounded corners, and padding after clickable keeps the start inset inside the touch area.
    Column(
        modifier = modifier.fillMaxWidth().then(roundedCornerModifier).clickable(
            onClick = onClick
        ).padding(start = 15.dp)

    ) {

        // The 15dp end padding mirrors the Column's 15dp start padding, so content is inset
        // equally on both sides.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 32dp box minus 6dp padding per side leaves 20dp for the drawn icon.
            Image(
                painter = painterResource(option.iconResId),
                contentDescription = "",
                modifier = Modifier.width(32.dp).height(32.dp).background(Color.brandGrey10, RoundedCornerShape(6.dp)).padding(
                    6.dp
                )
            )

            Spacer(modifier = Modifier.width(15.dp))

            // The weight makes the title take all leftover width, which pushes the label and badge
            // to the end of the row.
            Text(
                text = stringResource(option.titleResId),
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = alvoriaColors.primaryTextColor
            )

            Spacer(modifier = Modifier.width(10.dp))

            // A null label draws neither the chip nor its trailing spacer.
            option.label?.let {
                Text(
                    text = it.asString(LocalContext.current),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(alvoriaColors.newLabelBackgroundColor)
                        .padding(vertical = 2.dp, horizontal = 10.dp),
                    color = alvoriaColors.newLabelTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.width(10.dp))
            }

            // The badge appears when there is non-blank text or when the flag is set; with null
            // text and the flag true, orEmpty passes an empty string.
            if (!option.badgeText.isNullOrBlank() || option.showNoticeBadge) {
                NoticeBadge(text = option.badgeText.orEmpty())

                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        if (showDivider) {
            // The 47dp start inset equals the 32dp icon plus the 15dp spacer. Added to the
            // Column's 15dp padding, it starts the divider 62dp in, under the title.
            HorizontalDivider(
                modifier = Modifier.height(0.5.dp).padding(start = 47.dp),
                color = alvoriaColors.dividerColor
            )
        }
    }
}
