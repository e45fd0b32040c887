/*
 * Draws a full-width section header: a thin divider, a gap, the title inset by 20dp, a fixed 15dp
 * gap, and a closing divider, all colored from the current theme palette.
 */
package com.alvoria.core_ui.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ListHeader(
    large: Boolean = true,
    title: String,
    uppercase: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor
        )
        // Only this top gap depends on large: it is 50dp when true and 15dp when false, so a small
        // header leaves equal space above and below the title.
        Spacer(modifier = Modifier.height(if (large) 50.dp else 15.dp))
        Text(
            text = if (uppercase) {
                // Kotlin's uppercase() applies root-locale rules, so "Main list" becomes "MAIN
                // LIST" whatever the device language.
                title.uppercase()
            } else {
                title
            },
            modifier = Modifier.padding(start = 20.dp),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Uses the same styling as the top divider, so the title sits between two matching lines.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor
        )
    }
}
