/*
 * Draws one tappable user entry. The name sits on top, and the role sits below it. A fixed-color
 * admin badge comes before the role when isAdmin is set. The page background and text colors come
 * from the current theme color set.
 */
package com.alvoria.admin_presentation.users

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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

@Composable
fun UserRow(
    name: String,
    role: String,
    isAdmin: Boolean,
    onClick: () -> Unit
) {
    // with() puts the theme color set's members in scope, so pageBackground, primaryTextColor and
    // subtitle need no qualifier.
    with(LocalAlvoriaColors.current) {
        // Background and clickable come before padding, so the fill and the touch area cover the
        // whole row, padding included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(pageBackground)
                .clickable(onClick = onClick)
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                name,
                color = primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                if (isAdmin) {
                    // clip comes before background so the badge fill takes the rounded 3 dp
                    // corners. Padding after background keeps the fill around the label text.
                    Text(
                        stringResource(R.string.admin),
                        modifier = Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color(0xFFFE836B))
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // The role text always shows. When isAdmin is set, the Row spaces it 10 dp after
                // the badge.
                Text(
                    role,
                    color = subtitle,
                    fontSize = 14.sp
                )
            }
        }
    }
}
