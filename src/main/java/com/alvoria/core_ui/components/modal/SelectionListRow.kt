/*
 * Draws one tappable row of a modal selection list: an optional colour swatch, the title and an
 * optional check mark, with an optional divider underneath. The caller owns the selected state and
 * the click handler, and the row only renders what it is given and forwards taps.
 */
package com.alvoria.core_ui.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * One row of a selection list; a null colour drops both the colour dot and its gap, and selected adds
 * a trailing check mark.
 */
@Composable
internal fun SelectionListRow(
    title: String,
    colour: Color?,
    showDivider: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Theme colours come from the composition local, so the row follows whatever palette the
    // enclosing theme provides.
    val colors = LocalAlvoriaColors.current

    // The clickable modifier sits on the outer Column, so a tap anywhere in it, including the
    // divider, calls onClick.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // The row height is fixed at 60dp, so it does not grow with its content.
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (colour != null) {
                Box(
                    modifier = Modifier.width(20.dp).height(20.dp).clip(CircleShape).background(colour)
                )
                Spacer(Modifier.width(15.dp))
            }
            // weight(1f) gives the title all the width left over after the swatch and check mark,
            // which pushes the check mark to the trailing edge.
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = colors.primaryTextColor,
                fontSize = 18.sp
            )
            // No space is reserved when unselected, so the title then takes that width as well.
            if (selected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "",
                    modifier = Modifier.height(25.dp).width(25.dp),
                    tint = colors.highlight
                )
            }
        }
        if (showDivider) {
            // The divider lies outside the Row's 20dp horizontal padding, so it spans the full
            // width below the row.
            HorizontalDivider(
                Modifier.height(.5.dp),
                color = LocalAlvoriaColors.current.dividerColor
            )
        }
    }
}
