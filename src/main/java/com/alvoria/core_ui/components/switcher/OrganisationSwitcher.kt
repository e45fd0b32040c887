/*
 * Draws a rounded, bordered white row with an organisation icon, the name and, when enabled, a
 * chevron. The enabled flag drives both the click handling and the chevron, so a disabled switcher
 * looks static and ignores taps while it still shows the name.
 */
package com.alvoria.core_ui.components.switcher

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.alvoria.core_ui.theme.brandGrey100
import com.alvoria.core_ui.theme.brandGrey30
import com.alvoria.core_ui.theme.brandGrey50

/**
 * Shows the chosen organisation; when enabled, a tap calls onClick and a chevron shows that it
 * can be changed.
 */
@Composable
fun OrganisationSwitcher(
    modifier: Modifier = Modifier,
    organisationName: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    // Modifier order matters: clip comes before clickable, so the ripple stays inside the 10 dp
    // corners, and padding comes last, so the whole padded area takes the tap.
    Row(
        modifier = modifier
            .background(shape = shape, color = Color.White)
            .border(width = 1.dp, color = Color.brandGrey30, shape = shape)
            .clip(shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.organisation),
            contentDescription = null,
            tint = Color.brandGrey50,
            modifier = Modifier.size(22.dp)
        )
        // Weight 1 lets the name fill the space left between the icons, so a long name wraps onto
        // more lines instead of pushing the chevron out.
        Text(
            modifier = Modifier.weight(1f),
            text = organisationName,
            color = Color.brandGrey100,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
        // Both icons have null descriptions, so the name is the only text that accessibility
        // services read.
        if (enabled) {
            Icon(
                painter = painterResource(id = R.drawable.chevron_down),
                contentDescription = null,
                tint = Color.brandGrey50,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
