/*
 * Shows a confirmation code as six boxes in two groups of three, split by a dash, with one
 * character of the string in each box. Boxes for characters not yet typed stay empty, and
 * characters past index 5 are never drawn. The composable keeps no state and redraws from whatever
 * code the caller passes in.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The caller's modifier goes on the outer row, with full width added. The boxes fill the row's
 * height, so the caller must give it a bounded height.
 */
@Composable
fun CodeConfirmationField(
    modifier: Modifier = Modifier,
    code: String,
) {
    // Both groups have weight 1, so the width left after the 50dp dash is split evenly between
    // them.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // This is the left group, for indices 0 to 2. Each box has weight 1, so the three boxes
        // share the group's width after two 5dp gaps.
        Row(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first box checks isNotBlank, not getOrNull, so an empty or all-space code leaves
            // it empty. Applying wrapContentHeight after fillMaxHeight centres the glyph
            // vertically in the full-height grey box.
            Text(
                text = if (code.isNotBlank()) code[0].toString() else "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // getOrNull gives null past the end of the string, so the box falls back to an empty
            // string. For example, code "4" leaves this box and every later box blank.
            Text(
                text = code.getOrNull(index = 1)?.toString() ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // The third character closes the left group. Each box has the same grey background,
            // 4dp corners and 30sp semibold text.
            Text(
                text = code.getOrNull(index = 2)?.toString() ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        // The dash has a fixed width and takes the theme's primary text colour. The digit boxes
        // keep the default Text colour.
        Text(
            text = "-",
            modifier = Modifier
                .width(50.dp)
                .fillMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 40.sp,
            textAlign = TextAlign.Center
        )

        // This is the right group, for indices 3 to 5. It uses the same weights and spacing as the
        // left group, so both halves line up.
        Row(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Any character from index 6 on is dropped. For example, "1234567" shows as 123-456.
            Text(
                text = code.getOrNull(index = 3)?.toString() ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            Text(
                text = code.getOrNull(index = 4)?.toString() ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // This box is the last one. A code of length 6 fills every box.
            Text(
                text = code.getOrNull(index = 5)?.toString() ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = Color(0xFFF7F7F7))
                    .wrapContentHeight(align = Alignment.CenterVertically),
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }
}
