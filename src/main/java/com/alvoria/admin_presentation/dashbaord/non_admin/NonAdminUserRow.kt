/*
 * Draws one user entry as a white padded block: the name on top, then a row with an optional
 * localized admin badge followed by the detail text, all colored from the current theme.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The caller's modifier is applied first, so full width, the white background and the padding are
 * added on top of whatever it already sets.
 */
@Composable
fun NonAdminUserRow(
    modifier: Modifier = Modifier,
    name: String,
    isAdmin: Boolean,
    detail: String,
) {
    // These colors come from a composition local, so this must be composed under a theme that
    // provides it.
    val colors = LocalAlvoriaColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 15.dp),
    ) {
        Text(
            text = name,
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Without the badge, the detail text starts at the row's left edge, because the 10dp
            // spacing only appears between two children.
            if (isAdmin) {
                Text(
                    text = stringResource(id = R.string.admin),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(colors.adminBadge)
                        .padding(start = 5.dp, end = 5.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // The detail text is shown in every case, even when it is empty.
            Text(
                text = detail,
                color = colors.subtitle,
                fontSize = 12.sp,
            )
        }
    }
}
