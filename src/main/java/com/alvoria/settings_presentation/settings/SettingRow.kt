/*
 * Draws one tappable settings entry with an optional leading icon, the title, and a trailing
 * chevron or external-link glyph, plus an optional divider underneath. The isTop and isBottom
 * flags choose which corners are rounded, so rows stacked in sequence read as one card with
 * rounded outer corners only. Colours come from localAlvoriaColors and the chevron size from
 * localDimens, both read from the current composition.
 */
package com.alvoria.settings_presentation.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.brandGrey10
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
fun SettingRow(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int? = null,
    showIconBackground: Boolean = true,
    showDivider: Boolean = false,
    isTop: Boolean = false,
    isBottom: Boolean = false,
    isExternalLink: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = localAlvoriaColors.current
    // Each branch clips with a 10dp radius, and a row with neither flag stays square so that it
    // joins its neighbours seamlessly.
    val topBottomModifier =
        when {
            // A row flagged as both top and bottom gets all four corners rounded.
            isTop && isBottom -> Modifier.clip(RoundedCornerShape(10.dp))
            isTop -> Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            isBottom -> Modifier.clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
            else -> Modifier
        }
    // Clipping comes before clickable so the ripple stays inside the rounded shape, and the 15dp
    // start padding comes after it so that inset area still responds to taps.
    Column(
        modifier = modifier.fillMaxWidth().then(topBottomModifier).clickable { onClick() }.padding(start = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight lets the row take the column height left after the divider is measured,
        // keeping the divider at the bottom.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth().weight(1f, true).padding(end = 15.dp),
        ) {
            // The background is drawn before the 6dp padding, so it fills the whole 32dp box while
            // the drawable shrinks to 20dp inside it.
            icon?.let {
                Image(
                    painterResource(icon),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .width(32.dp)
                            .height(32.dp)
                            .then(
                                if (showIconBackground) {
                                    Modifier
                                        .background(
                                            Color.brandGrey10,
                                            RoundedCornerShape(6.dp),
                                        )
                                } else {
                                    Modifier
                                },
                            )
                            .padding(6.dp),
                )

                Spacer(modifier = Modifier.width(15.dp))
            } ?: run {
                // Without an icon, only a 5dp gap separates the title from the row's start inset.
                Spacer(modifier = Modifier.width(5.dp))
            }
            // Weighting the title fills the free width, which pushes the trailing glyph to the far
            // end.
            Text(
                title,
                modifier = Modifier.weight(1f, true),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // External links show a 30dp open-window glyph, while other rows show the chevron at
            // the theme's size.
            Icon(
                painterResource(
                    if (isExternalLink) R.drawable.open_window else R.drawable.chevron_right,
                ),
                contentDescription = "",
                modifier =
                    Modifier.width(if (isExternalLink) 30.dp else localDimens.current.rightChevronSize)
                        .height(if (isExternalLink) 30.dp else localDimens.current.rightChevronSize),
                tint = colors.chevron,
            )
        }

        // The 47dp start padding equals the 32dp icon plus its 15dp spacer, so the line starts
        // under the title of rows that have an icon.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.height(0.5.dp).padding(start = 47.dp),
                color = colors.dividerColor,
            )
        }
    }
}
