/*
 * Draws a form section header as one line of semibold text in a full-width, fixed-height row,
 * indented from the start edge. Its text colour is read from the theme's composition local, so it
 * follows whatever palette the enclosing theme provides.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun DataFormHeader(
    text: String,
) {
    // Padding comes after fillMaxWidth and height, so the 20 dp start inset is taken from inside
    // the full-width, 60 dp row rather than added to it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(start = 20.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // CenterStart keeps the text vertically centred in the 60 dp row, starting at the inset
        // edge.
        Text(
            text = text,
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
