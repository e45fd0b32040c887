/*
 * Draws one tappable dashboard row: a title with an optional red count badge, a smaller subtitle
 * beneath it, and a chevron at the right end. Colors come from the theme composition local and the
 * chevron size from the dimensions local, both read at composition time. A tap anywhere on the row
 * calls onClick.
 */
package com.alvoria.admin_presentation.dashbaord.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * The count only decides whether a badge appears and what it reads; the title and subtitle are
 * shown as given.
 */
@Composable
public fun AdminDashboardRow(
    modifier: Modifier = Modifier,
    title: String,
    count: Int,
    subtitle: String,
    onClick: () -> Unit,
) {
    val colors = localAlvoriaColors.current
    // Clickable comes before padding, so the 20dp inset is part of the touch area, and the
    // background fills the full width behind it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colors.pageBackground)
            .clickable(onClick = { onClick() })
            .padding(top = 20.dp, bottom = 20.dp, start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the chevron leaves, which keeps the
        // chevron pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // A count of zero or below shows neither the spacer nor the badge.
                if (count > 0) {
                    Spacer(Modifier.width(10.dp))
                    // Single-digit counts get wider side padding so the badge looks round at its
                    // fixed height. For example, a count of 7 uses 8dp on each side, while a count
                    // of 12 uses 6dp.
                    val horizontalPadding = (if (count < 10) 8 else 6).dp
                    // The 12dp corner radius is half the 24dp height, which gives the badge fully
                    // rounded ends. wrapContentHeight centers the 18sp text line inside that fixed
                    // height.
                    Text(
                        text = count.toString(),
                        modifier = Modifier
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(colors.alertRed)
                            .padding(
                                start = horizontalPadding,
                                top = 1.dp,
                                end = horizontalPadding,
                                bottom = 1.dp,
                            )
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                    )
                }
            }

            // This 3dp gap is the only space between the title line and the subtitle.
            Spacer(Modifier.height(3.dp))

            Text(
                text = subtitle,
                color = colors.subtitle,
                fontSize = 13.sp,
            )
        }

        // The chevron is a square whose width and height both come from the shared
        // rightChevronSize dimension.
        Icon(
            painter = painterResource(com.alvoria.core_ui.R.drawable.chevron_right),
            contentDescription = "",
            modifier = Modifier
                .width(localDimens.current.rightChevronSize)
                .height(localDimens.current.rightChevronSize),
            tint = colors.chevron,
        )
    }
}
