/*
 * Draws a rounded, bordered, clickable alert row with a triangle icon, an optional title and a
 * message. The severity type picks the background, border and icon tint from the current theme
 * palette. The message text is either the caller's ready-made annotated string or one built from a
 * normal message followed by an optional semibold part.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import kotlin.text.isNotBlank

/**
 * The title and message can be blank. Pass fullMessage to control every span yourself.
 */
@Composable
fun WarningBanner(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    boldMessage: String = "",
    fullMessage: AnnotatedString? = null,
    type: WarningBannerType,
    onClick: () -> Unit = {},
) {
    // The palette comes from the composition local, so the three colors follow whichever theme is
    // provided above this call.
    val colors = LocalAlvoriaColors.current
    val backgroundColor = type.backgroundColor(colors)
    val borderColor = type.borderColor(colors)
    val tintColor = type.tintColor(colors)

    // A non-null fullMessage wins, and message and boldMessage are then ignored. For example, with
    // message "Balance low. " and boldMessage "Top up", the result is "Balance low. Top up", and
    // only "Top up" is semibold; no space is inserted between the two parts.
    val modifiedFullMessage = fullMessage ?: buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            ),
        ) {
            append(message)
        }

        // A bold part that is empty or only whitespace adds no span.
        if (boldMessage.isNotBlank()) {
            withStyle(
                style = SpanStyle(
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            ) { append(boldMessage) }
        }
    }

    // The clip comes before the background so the fill follows the 10dp corners. The clickable
    // comes before the padding so the whole padded area responds. The click is attached even when
    // onClick keeps its empty default.
    Row(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(10.dp),
            )
            .background(
                color = backgroundColor,
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(10.dp),
            )
            .clickable { onClick() }
            .padding(20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.alert_triangle),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = tintColor,
        )
        // weight(1f) gives the column the width left after the icon and the 10dp gap, so long text
        // wraps instead of pushing the icon out.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f),
        ) {
            // A blank title is skipped entirely, so the message then sits at the top next to the
            // icon.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                    color = Color.Black,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(align = Alignment.Top),
                )
            }
            // Color, size and weight come from the spans, while lineHeight applies to the whole
            // text.
            Text(
                text = modifiedFullMessage,
                lineHeight = 21.sp,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
