/*
 * Draws one tappable option line: the text in the caller's colour, a 20dp gap beneath it, then an
 * optional hairline divider. The whole column reacts to taps, and the only theme value it reads is
 * the divider colour.
 */
package com.alvoria.core_ui.components.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ActionSheetRow(
    value: String,
    textColor: Color,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = 20.dp, top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            fontSize = 18.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        if (showDivider)
            // The divider sits inside the padded column, so it starts 20dp in from the left and
            // runs to the right edge.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = LocalAlvoriaColors.current.dividerColor
            )
    }
}
