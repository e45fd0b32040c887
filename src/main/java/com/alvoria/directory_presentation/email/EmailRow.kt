/*
 * Draws one tappable email entry on a white background, with a name above its address on the left
 * and a three-dots icon on the right, coloured from LocalAlvoriaColors. The whole row, not only
 * the icon, calls onClick.
 */
package com.alvoria.directory_presentation.email

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun EmailRow(
    modifier: Modifier,
    name: String,
    value: String,
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The caller's modifier comes first, so fill, background, click and padding are added after
    // whatever the caller set; because clickable comes before padding, the 20 dp padded edge is
    // also part of the tap target.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.White)
                .clickable { onClick() }
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text column all the width left after the fixed 40 dp icon, so a long
        // name or address wraps instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = value,
                color = colors.subtitle,
                fontSize = 15.sp,
            )
        }
        // The icon only decorates: it has no click handler of its own, and its empty content
        // description gives it no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.threes_dots_vertical),
            contentDescription = "",
            modifier = Modifier.width(40.dp).height(40.dp),
            tint = colors.threeDotsColor,
        )
    }
}
