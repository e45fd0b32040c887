/*
 * Draws a given date string as a small rounded, bordered and shadowed label, centered horizontally
 * across the full available width.
 */
package com.alvoria.messaging_presentation.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow

/**
 * The date is shown exactly as passed, so any formatting must happen before this call.
 */
@Composable
fun DateRow(date: String) {
    // Filling the width while centering lets the inner label size to its text yet sit in the
    // middle of the row.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Modifier order matters: the shadow is drawn first, then the fill and border over it.
        // Padding comes last so it insets the text inside the border rather than outside it. All
        // three share the same 6dp shape so their corners line up.
        Box(
            modifier = Modifier
                .advancedShadow(
                    shadow = Shadow(
                        0.dp,
                        4.dp,
                        10.dp,
                        Color(0x14000000)
                    ),
                    shape = RoundedCornerShape(size = 6.dp)
                )
                .background(
                    color = Color(0xFFF4F4F4),
                    shape = RoundedCornerShape(size = 6.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color(0xFFE5E5E5),
                    shape = RoundedCornerShape(size = 6.dp)
                )
                .padding(start = 15.dp, top = 8.dp, end = 15.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Center alignment only affects text that wraps onto more than one line, since the
            // inner box sizes itself to the text.
            Text(
                text = date,
                color = Color(0xFF545454),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
