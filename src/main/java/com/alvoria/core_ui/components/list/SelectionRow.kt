/*
 * Draws a full-width row, 60dp tall, with a title and a check mark that appears only when the row
 * is selected. The whole row responds to taps. Colors come from the theme's composition local, and
 * the highlight color marks both the title and the icon when selected.
 */
package com.alvoria.core_ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun SelectionRow(
    title: String,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    // Reading the composition local ties the row to whichever Alvoria color set is provided above
    // it in the tree.
    val extendedColors = LocalAlvoriaColors.current
    // Because clickable comes before padding, the tap area also covers the 20dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.White)
            .clickable { onClick() }
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title all width the icon does not use, keeping the check mark at the
        // trailing edge.
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = if (isSelected) extendedColors.highlight else extendedColors.primaryTextColor
        )
        // Without selection, title color alone distinguishes the row; nothing is reserved for the
        // icon.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "",
                tint = extendedColors.highlight
            )
        }
    }
}
