package com.alvoria.hospital_switch_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * One hospital in a list: name and subtitle, the distance when known, and a lock icon for a
 * hospital the user has no access to yet. The whole row is the tap target.
 */
@Composable
fun HospitalRow(
    title: String,
    subtitle: String,
    isLocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    distance: String? = null,
) {
    val colors = LocalAlvoriaColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick() }
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = subtitle,
                color = colors.subtitle,
                fontSize = 15.sp,
            )
        }
        // A blank distance (no location, or the same point) shows nothing.
        if (!distance.isNullOrBlank()) {
            Text(
                text = distance,
                modifier = Modifier.padding(start = 10.dp),
                color = colors.subtitle,
                fontSize = 13.sp,
            )
        }
        if (isLocked) {
            Image(
                painter = painterResource(R.drawable.hospital_locked),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(24.dp),
            )
        }
    }
}
