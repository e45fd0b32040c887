/*
 * Lays out one debug line in a horizontal row with 20.dp side padding and 5.dp gaps: a title, its
 * value and a Copy button. The row keeps no state of its own, and the caller supplies the copy
 * action through onCopy.
 */
package com.alvoria.home_presentation.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.blackDefault

@Composable
fun DebugInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onCopy: () -> Unit,
) {
    Row(
        modifier = modifier.padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1f and 2f split the width left after the fixed 70.dp button and the two 5.dp
        // gaps, so the value gets twice the title's share. For example, 360.dp inside the padding
        // minus 80.dp leaves 280.dp, which gives about 93.dp and 187.dp.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = Color.blackDefault,
            fontSize = 16.sp,
            lineHeight = 20.sp,
        )
        Text(
            modifier = Modifier.weight(2f),
            text = value,
            color = LocalAlvoriaColors.current.subtitle,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        // The modifiers size the box to 70 by 50 dp, paint it with rounded corners and make all of
        // it clickable. wrapContentHeight then centres the shorter text line vertically within it.
        Text(
            modifier =
                Modifier
                    .width(70.dp)
                    .height(50.dp)
                    .background(LocalAlvoriaColors.current.buttonPrimaryBackground, RoundedCornerShape(4.dp))
                    .clickable { onCopy() }
                    .wrapContentHeight(Alignment.CenterVertically),
            text = "Copy",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
