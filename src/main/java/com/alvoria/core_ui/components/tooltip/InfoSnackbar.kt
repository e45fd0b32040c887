/*
 * Shows an informational message as a dark rounded card, with a white info icon beside the
 * caller's text in one full-width row. Callers pass only the message and an optional modifier.
 * Colours, sizes and shape are fixed here.
 */
package com.alvoria.core_ui.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R

@Composable
fun InfoSnackbar(
    modifier: Modifier = Modifier,
    message: String
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF363863)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Padding comes after the border, so the 12dp inset sits inside the 1dp outline. Top
        // alignment keeps the icon level with the first line when the message wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFF363863), shape = RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFF191C4D))
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With no content description, accessibility services skip the icon and read only the
            // message.
            Icon(
                painter = painterResource(R.drawable.info_filled),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // The text gets the width left after the 24dp icon and the 14dp gap, and wraps onto
            // 20sp lines.
            Text(
                text = message,
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }

    }
}
