/*
 * Draws a section header in a full-width column pushed down 30dp: a single-line semi-bold title, a
 * 15dp gap, then a 0.5dp divider.
 */
package com.alvoria.contact_gp_presentation.failed_messages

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
internal fun FailedMessageHeader(text: String) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(15.dp))

        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor,
        )
    }
}
