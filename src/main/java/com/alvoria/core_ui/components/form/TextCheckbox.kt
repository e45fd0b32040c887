/*
 * Draws a checkbox row: a 44dp tap target holding a bordered square, a check icon shown only while
 * checked, then a text label. A tap reports the negated state through the callback.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The caller owns checked. A tap only reports the negated value, so the box changes only once
 * the caller passes the new state back.
 */
@Composable
fun TextCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    fontWeight: FontWeight = FontWeight.Normal,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters: size sets the 44dp touch area, clip before clickable keeps the
        // ripple inside the rounded shape, and padding after clickable shrinks only the drawn
        // border to 24dp (44 − 2×10) while the full 44dp stays tappable.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable { onCheckedChange(!checked) }
                .padding(10.dp)
                .border(
                    1.dp,
                    LocalAlvoriaColors.current.fieldBorderColor,
                    RoundedCornerShape(4.dp)
                )
        ) {
            // When unchecked the square stays empty and only its border shows.
            if (checked) {
                // The 5dp padding leaves the check 14dp inside the 24dp square.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "",
                    modifier = Modifier.padding(5.dp),
                    tint = LocalAlvoriaColors.current.highlight
                )
            }
        }

        // The visible gap between border and label is 15dp: 10dp of the box padding plus this 5dp.
        Spacer(modifier = Modifier.width(5.dp))

        // Only the box handles taps, so tapping the label does nothing.
        Text(
            text = text,
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = fontWeight,
            lineHeight = 20.sp,
        )
    }
}
