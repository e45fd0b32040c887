/*
 * Renders a form row where a title sits to the left of a Material 3 switch, with an optional error
 * line and bottom divider below it; the caller owns the on/off state and receives each toggle
 * through onValueChanged.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The switch shows only isOn, so a caller that ignores onValueChanged leaves it visually
 * unchanged. The titleColor default is read from the theme at the call site.
 */
@Composable
fun DataFormToggle(
    modifier: Modifier = Modifier,
    title: String,
    isOn: Boolean,
    error: String? = null,
    divider: Boolean = true,
    titleColor: Color = LocalAlvoriaColors.current.subtitle,
    backgroundColor: Color = Color.White,
    onValueChanged: (Boolean) -> Unit
) {
    // Colors are read once here and shared by the switch, the error text and the divider.
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(start = 20.dp, top = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 20 dp end padding matches the Column's 20 dp start padding, so the row is inset
        // equally on both sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1 gives the title all width the switch doesn't need, which pins the switch to
            // the end; long titles wrap rather than push it out.
            Text(
                modifier = Modifier.weight(1.0f),
                text = title,
                color = titleColor,
                fontSize = 16.sp
            )

            Switch(
                modifier = Modifier,
                checked = isOn,
                onCheckedChange = onValueChanged,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colors.switchCheckedThumbColor,
                    checkedTrackColor = colors.switchCheckedTrackColor,
                    uncheckedThumbColor = colors.switchUncheckedThumbColor,
                    uncheckedTrackColor = colors.switchUncheckedTrackColor
                )
            )
        }

        // Both null and blank strings such as "  " hide the error line, and inside the check error
        // is smart-cast to non-null.
        if (!error.isNullOrBlank()) {
            Text(
                text = error,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.End),
                color = colors.error,
                fontSize = dimens.dataFormErrorTextSize,
                fontWeight = FontWeight.Light
            )
        }
        // This 5 dp gap balances the Column's 5 dp top padding.
        Spacer(modifier = Modifier.height(5.dp))

        if (divider) {
            // Because only the Column carries start padding, the divider begins 20 dp in and runs
            // to the right edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
        }
    }
}
