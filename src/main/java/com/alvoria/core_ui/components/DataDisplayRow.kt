/*
 * Draws a full-width white settings-style row that shows a title on the left and a value pushed to
 * the right edge, with an optional trailing chevron and an optional divider underneath. Colours
 * come from the theme's composition locals. The chevron size comes from the dimensions local.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The whole row is one click target, so callers that leave onClick at its default get a row that
 * shows a ripple but does nothing.
 */
@Composable
fun DataDisplayRow(
    title: String,
    value: String,
    divider: Boolean,
    valueColor: Color,
    valueContainerColor: Color = Color.Transparent,
    chevron: Boolean,
    textAlign: TextAlign = TextAlign.End,
    onClick: () -> Unit = {},
) {
    val colors = LocalAlvoriaColors.current

    // Clickable is applied before padding, so the padded area also responds to taps; the column
    // has no end or bottom padding, so the divider reaches the right edge and is inset 20dp on the
    // left only.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(start = 20.dp, top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // End padding is applied here rather than on the column, so the value and chevron stay
        // 20dp from the right while the divider does not.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colors.dataFormEntryTitle,
                fontSize = 16.sp,
            )
            // The fixed spacer keeps at least 20dp between title and value; the weighted spacer
            // then takes all remaining width and pushes the value and chevron to the end.
            Spacer(modifier = Modifier.width(20.dp))
            Spacer(modifier = Modifier.weight(1f, true))
            // Clip comes before background so the container fill gets rounded corners, and padding
            // comes after it so the fill extends 10dp past the text on each side.
            Text(
                text = value,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(valueContainerColor)
                    .padding(start = 10.dp, end = 10.dp),
                color = valueColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = textAlign,
            )
            if (chevron) {
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    painter = painterResource(R.drawable.chevron_right),
                    contentDescription = "",
                    modifier = Modifier
                        .width(LocalDimens.current.rightChevronSize)
                        .height(LocalDimens.current.rightChevronSize),
                    tint = colors.chevron,
                )
            }
        }
        // Gives the bottom 20dp of space, matching the column's top padding, before any divider is
        // drawn.
        Spacer(modifier = Modifier.height(20.dp))
        if (divider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor,
            )
        }
    }
}
