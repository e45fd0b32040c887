/*
 * Draws one tappable row with a name on the left and a value on the right, both at 16sp on a fixed
 * light grey background. The caller supplies the click action and any extra modifier, such as
 * size.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun SuggestionRow(
    modifier: Modifier = Modifier,
    name: String,
    value: String,
    onClick: () -> Unit
) {
    // Order matters: the caller's modifier goes first, then background, clickable and padding.
    // This makes the grey fill and the touch area cover the whole row, while the horizontal
    // padding only insets the text. With zero vertical padding, the row's height comes from the
    // text unless the caller sets one.
    Row(
        modifier = modifier
            .background(Color(0xFFF5F5F5))
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the name all the width left after the value is measured, so the value
        // always sits at the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            fontSize = 16.sp,
            color = LocalAlvoriaColors.current.highlight,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = value,
            fontSize = 16.sp,
            color = Color(0xFF636262),
            textAlign = TextAlign.End
        )
    }
}
