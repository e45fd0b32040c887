/*
 * Renders a full-width section heading: a thin divider, a gap, an indented title and a second
 * divider, stacked top to bottom. Divider and title colours come from the theme composition local,
 * and the two flags change only the gap above the title and the title's casing.
 */
package com.alvoria.core_ui.components.form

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
fun SectionHeader(
    modifier: Modifier = Modifier,
    large: Boolean = true,
    title: String,
    uppercase: Boolean = true,
) {
    val colors = LocalAlvoriaColors.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor
        )

        // The large flag picks the gap above the title, 50dp when true and 15dp otherwise, so the
        // large form is 35dp taller.
        Spacer(modifier = Modifier.height(if (large) 50.dp else 15.dp))

        // Kotlin's uppercase() applies invariant locale rules, so the title's casing does not
        // depend on the device language.
        Text(
            text = if (uppercase) title.uppercase() else title,
            modifier = Modifier.padding(start = 20.dp),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
        )

        Spacer(modifier = Modifier.height(15.dp))

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor,
        )
    }
}
