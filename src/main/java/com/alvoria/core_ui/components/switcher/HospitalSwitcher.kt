/*
 * Draws a tappable rounded row with a directory icon, a label for the chosen hospital or a prompt
 * to pick one, and a downward chevron. It keeps no state of its own: the caller passes the name
 * and the click handler, and the label is rebuilt from whatever name arrives.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.R
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.theme.brandGrey100
import com.alvoria.core_ui.theme.brandGrey30
import com.alvoria.core_ui.theme.brandGrey50

@Composable
fun HospitalSwitcher(
    modifier: Modifier = Modifier,
    hospitalName: String,
    onClick: () -> Unit
) {
    // One shape is shared by background, border, shadow and clip so that all their corners line
    // up.
    val shape = RoundedCornerShape(10.dp)
    // Clip comes before clickable so the touch ripple stays inside the rounded corners. Padding
    // comes last, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .background(shape = shape, color = Color.White)
            .border(width = 1.dp, color = Color.brandGrey30, shape = shape)
            .advancedShadow(
                Shadow(
                    0.dp,
                    4.dp,
                    4.dp,
                    Color(0x05000000)
                ),
                shape
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The icons have a null content description, so the text alone carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_directory),
            contentDescription = null,
            tint = Color.brandGrey50,
            modifier = Modifier.size(22.dp)
        )
        // A blank name, whether empty or only spaces, shows the prompt. Any other name is passed
        // to String.format with the directory_for resource as the format.
        val text = if (hospitalName.isBlank()) {
            stringResource(com.alvoria.core_ui.R.string.select_a_directory)
        } else {
            String.format(stringResource(com.alvoria.core_ui.R.string.directory_for), hospitalName)
        }
        // A weight of 1f gives the text all leftover width, which pushes the chevron to the end
        // edge.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = Color.brandGrey100,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
        Icon(
            painter = painterResource(id = R.drawable.chevron_down),
            contentDescription = null,
            tint = Color.brandGrey50,
            modifier = Modifier.size(20.dp)
        )
    }
}
