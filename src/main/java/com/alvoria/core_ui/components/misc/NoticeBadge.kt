/*
 * Draws a small badge: a 24dp-tall red pill with white, bold, centred text. An empty text becomes
 * a plain 24dp circle. The padding depends on how many characters the text has.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun NoticeBadge(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Empty or one-character text gets 8dp on each side, and longer text gets 6dp. For example,
    // "5" has 8dp and "12" has 6dp.
    val additionalPadding = if (text.length < 2) 8.dp else 6.dp

    // Modifier order matters here. The 12dp corner radius is half of the 24dp height, so the ends
    // are fully round. The background comes after the clip, so it takes the clipped shape. The
    // padding comes after the background, so the padding area is also red. The wrapContentHeight
    // call centres the 18sp line inside the remaining height.
    Text(
        text = text,
        modifier =
        modifier
            .height(24.dp)
            .then(if (text.isEmpty()) Modifier.width(24.dp) else Modifier)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAlvoriaColors.current.alertRed)
            .padding(horizontal = additionalPadding, vertical = 1.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )
}
