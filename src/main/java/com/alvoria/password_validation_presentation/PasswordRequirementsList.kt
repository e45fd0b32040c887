/*
 * Renders a password strength header followed by one row per requirement. The header row pairs a
 * progress bar, filled to the strength weight and tinted with its color, with the strength title
 * string resource. Each requirement row shows its icon in the drawable's own colors and its detail
 * text, resolved through the current Context, in the requirement's text color.
 */
package com.alvoria.password_validation_presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.components.misc.ProgressBar
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.password_validation_presentation.model.PasswordRequirementItem
import com.alvoria.password_validation_presentation.model.PasswordStrengthItem

@Composable
fun PasswordRequirementsList(
    modifier: Modifier = Modifier,
    requirements: List<PasswordRequirementItem>,
    strength: PasswordStrengthItem
) {
    // Theme colors come from a composition local and are used here only for the strength title.
    val colors = LocalAlvoriaColors.current
    // The Context is read once, outside the loop, so each requirement detail can be turned into a
    // string via asString.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Weight 1f with fill set to true lets the bar take whatever width the title text
            // leaves.
            ProgressBar(
                modifier = Modifier
                    .weight(1f, true)
                    .height(4.dp),
                progress = strength.weight,
                progressColor = strength.color
            )
            Text(
                text = stringResource(id = strength.title),
                color = colors.subtitle,
                fontSize = 14.sp
            )
        }
        // Rows are emitted in list order with a fixed 30dp height, so the column grows by 30dp per
        // requirement on top of the 30dp header; for example, three requirements give 120dp in
        // total.
        requirements.forEach { requirement ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Tint Unspecified keeps the drawable's own colors, and the empty content
                // description leaves the icon without a spoken label.
                Icon(
                    painter = painterResource(id = requirement.getIcon()),
                    modifier = Modifier.size(15.dp),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = requirement.detail.asString(context),
                    color = requirement.textColor,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
