/*
 * Draws a rounded row holding a 24 dp icon, a 10 dp gap and a text message. The background, icon,
 * tint and text color all come from one InfoBannerTheme value, which defaults to INFO. Apart from
 * the caller's modifier, the theme is the only styling input.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    text: String,
    theme: InfoBannerTheme = InfoBannerTheme.INFO,
) {
    // The background is applied before the padding, so the 12 dp inset falls inside the rounded
    // colored area rather than outside it.
    Row(
        modifier = modifier
            .background(
                color = theme.backgroundColor,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(12.dp),

            horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because the row aligns its children to the top, the icon stays level with the first line
        // when the message wraps onto several lines.
        Icon(
            painter = painterResource(theme.icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = theme.iconTint
        )

        Spacer(Modifier.width(10.dp))

        Text(
            text = text,
            color = theme.textColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,

            )
    }
}
