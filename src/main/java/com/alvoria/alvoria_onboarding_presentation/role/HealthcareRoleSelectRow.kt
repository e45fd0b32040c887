/*
 * Draws one tappable healthcare-role option as a rounded row that shows a role name. When
 * `selected` is true, the background turns from light grey to zinc, the text turns from stone to
 * white, and a white tick icon appears before the name. The row keeps no state of its own. The
 * caller decides which row is selected and reacts through `onClick`.
 */
package com.alvoria.alvoria_onboarding_presentation.role

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.R
import com.alvoria.core_ui.theme.stone
import com.alvoria.core_ui.theme.zinc

@Composable
fun HealthcareRoleSelectRow(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clipping comes before `clickable`, so the press ripple stays inside the rounded corners.
    // Padding is applied last, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .background(
                color = if (selected) Color.zinc else Color(color = 0xFFfafafa),
                shape = RoundedCornerShape(4.dp),
            )
            .clip(shape = RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tick and spacer appear only when selected, so the name shifts right by 28dp (20dp
        // icon plus 8dp gap).
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.tick),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = name,
            color = if (selected) Color.White else Color.stone,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
