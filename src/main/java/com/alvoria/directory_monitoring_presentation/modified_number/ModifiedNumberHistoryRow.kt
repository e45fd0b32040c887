/*
 * Draws one history entry: a colored header with an optional subtitle, then a white card of three
 * label/value lines framed by thin dividers. ModifiedNumberHistoryRow builds the frame and hands
 * each line to ModifiedNumberHistoryRowItem. The first two labels come from string resources,
 * while the third label is supplied by the caller. Both functions take their colors from
 * LocalAlvoriaColors.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_monitoring_presentation.R

@Composable
fun ModifiedNumberHistoryRow(
    modifier: Modifier = Modifier,
    headerTitle: String,
    headerColor: Color,
    headerSubtitle: String,
    name: String,
    type: String,
    valueTitle: String,
    value: String
) {
    val colors = LocalAlvoriaColors.current

    // The caller's modifier is applied first, and full width plus 30.dp top padding are chained
    // after it, so a caller's own padding adds to this spacing rather than replacing it.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(top = 30.dp)) {
        Text(
            text = headerTitle,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            color = headerColor,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp
        )
        // A blank subtitle such as "" or "   " is skipped entirely, so no empty line of text takes
        // up height.
        if (headerSubtitle.isNotBlank()) {
            Text(
                text = headerSubtitle,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                color = colors.subtitle,
                fontSize = 13.sp,
                lineHeight = 17.sp
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The outer dividers are given an explicit 0.5.dp height, while the dividers between items
        // keep the default thickness.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor
        )

        // The background is set before the padding, so the white fill covers the full width
        // including the 20.dp side insets, and only the items are inset.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 20.dp, end = 20.dp)) {
            ModifiedNumberHistoryRowItem(
                name = stringResource(R.string.name),
                value = name
            )

            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.dividerColor)

            ModifiedNumberHistoryRowItem(
                name = stringResource(R.string.type),
                value = type
            )

            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = colors.dividerColor)

            ModifiedNumberHistoryRowItem(
                name = valueTitle,
                value = value
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor
        )
    }
}

@Composable
fun ModifiedNumberHistoryRowItem(name: String, value: String) {

    // Every line has the same fixed 60.dp height.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(60.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight(1f) gives the label all width the value does not use, which pushes the value
        // to the right edge at its natural width.
        Text(
            text = name,
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
            modifier = Modifier.weight(1f)
        )

        Text(
            text = value,
            color = LocalAlvoriaColors.current.subtitle,
            fontSize = 15.sp,
        )
    }
}
