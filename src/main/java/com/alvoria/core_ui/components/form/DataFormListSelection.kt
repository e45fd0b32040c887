/*
 * Draws a tappable form row with a title on the left and, on the right, either the current value
 * or a placeholder, a chevron, and an optional image placed just left of the value. Taps anywhere
 * in the row, including its left padding, go to onClick. An error line and a divider can be
 * stacked beneath the row. Colors and sizes are read from LocalDimens and LocalAlvoriaColors
 * during composition.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * When value is empty, the placeholder is shown in light weight and placeholder color. When
 * iconResId is null, no image is drawn. When error is null or blank, no error line or spacer
 * appears.
 */
@Composable
fun DataFormListSelection(
    title: String,
    value: String,
    placeholder: String,
    error: String? = null,
    iconResId: Int?,
    onClick: () -> Unit,
    showDivider: Boolean,
    titleColor: Color = LocalAlvoriaColors.current.dataFormEntryTitle,
    titleFontWeight: FontWeight = FontWeight.Bold,
) {
    val alvoriaSize = LocalDimens.current
    val alvoriaColors = LocalAlvoriaColors.current
    // Only a zero-length string counts as missing, so a value of spaces is shown as-is in the
    // primary text color.
    val hasNoValue = value.isEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            //needs larger parent padding to enable full x direction touch
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row has a fixed height from the dimens, and its own 20dp end padding keeps the
        // chevron off the right edge, while the Column supplies the left inset.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(alvoriaSize.dataFormEntryFieldHeight)
                .padding(end = 20.dp)
        ) {
            // The icon reference is created even when iconResId is null, and it is simply left
            // unused in that case.
            val (titleText, valueText, icon, rightChevron) = createRefs()
            Text(
                modifier = Modifier.constrainAs(titleText) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                text = title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = titleFontWeight
            )

            Icon(
                modifier = Modifier.constrainAs(rightChevron) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.value(alvoriaSize.rightChevronSize)
                    width = Dimension.value(alvoriaSize.rightChevronSize)
                },
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = "",
                tint = alvoriaColors.chevron
            )

            // This text is constrained only at its end, 15dp before the chevron, so it
            // right-aligns there and grows leftward as it gets longer.
            Text(
                modifier = Modifier.constrainAs(valueText) {
                    end.linkTo(rightChevron.start, margin = 15.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                text = if (hasNoValue) placeholder else value,
                color = if (hasNoValue) alvoriaColors.dataFormEntryPlaceholder else alvoriaColors.primaryTextColor,
                fontWeight = if (hasNoValue) FontWeight.Light else FontWeight.Normal,
                textAlign = TextAlign.End,
            )

            // The image hangs off the value text's start rather than off the chevron, so it shifts
            // left or right as the value or placeholder text changes width, for example when a
            // short placeholder is replaced by a long value.
            iconResId?.let { resId ->
                Image(
                    modifier = Modifier
                        .constrainAs(icon) {
                            end.linkTo(valueText.start, margin = 10.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(25.dp)
                        .height(25.dp),
                    painter = painterResource(resId),
                    contentDescription = ""
                )
            }
        }

        // The error text is right-aligned under the row with the same 20dp end inset as the row
        // above it, and the 5dp spacer is added only when the message is shown.
        error?.let { errMsg ->
            if (errMsg.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .align(Alignment.End),
                    text = errMsg,
                    color = alvoriaColors.error,
                    fontSize = alvoriaSize.dataFormErrorTextSize,
                    fontWeight = FontWeight.Light,
                )
                Spacer(modifier = Modifier.height(5.dp))
            }
        }


        // The divider sits inside the Column's 20dp start padding, so it is inset on the left but
        // reaches the right edge.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .height(0.5.dp),
                color = alvoriaColors.dividerColor
            )
        }
    }
}
