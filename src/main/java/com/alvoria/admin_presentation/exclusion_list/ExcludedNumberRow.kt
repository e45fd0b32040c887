/*
 * Draws one tappable row for an excluded number, with the number above a smaller name on the left
 * and a vertical-dots icon on the right. The caller supplies the text and the click handler, and
 * the colors come from the current theme's composition local.
 */
package com.alvoria.admin_presentation.exclusion_list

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
fun ExcludedNumberRow(
    modifier: Modifier = Modifier,
    number: String,
    name: String,
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The passed modifier comes first, so callers can add spacing outside the row. Because
    // clickable sits before padding, the whole padded area responds to taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width left after the 40dp icon, so a long
        // number or name wraps rather than pushing the icon out.
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = number,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = name,
                color = colors.subtitle,
                fontSize = 15.sp,
            )
        }
        // The icon has no click handler of its own, so tapping it triggers the row's onClick.
        Icon(
            painter = painterResource(id = R.drawable.threes_dots_vertical),
            contentDescription = "",
            modifier =
                Modifier
                    .width(40.dp)
                    .height(40.dp),
            tint = colors.primaryTextColor,
        )
    }
}
