/*
 * Builds the body of a white, full-width info sheet in Compose, stacked top to bottom in one
 * Column: a close icon at the top right, a centered title, an optional message, an optional list
 * of icon-and-text rows, and a primary button. It holds no state of its own. Taps go straight to
 * the caller: onClose from the close icon and onStart from the button. Colors are read from
 * LocalAlvoriaColors and the bottom padding from LocalDimens.
 */
package com.alvoria.core_ui.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Each pair in info yields one row: first is a drawable resource id passed to painterResource, and
 * second is the row's label.
 */
@Composable
fun InfoSheet(
    title: String,
    message: String,
    info: List<Pair<Int, String>> = emptyList(),
    buttonTitle: String,
    onStart: () -> Unit,
    onClose: () -> Unit
) {
    val colors = LocalAlvoriaColors.current

    // background is applied before navigationBarsPadding, so the white fill extends under the
    // navigation bar inset. The 30dp sides and the bottom padding are then added inside that
    // inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(
                start = 30.dp,
                end = 30.dp,
                top = 10.dp,
                bottom = LocalDimens.current.buttonMinimumBottomPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Modifier order matters here: size fixes a 44dp touch target, clip rounds the ripple,
            // clickable covers the whole 44dp, and the trailing 12dp padding shrinks the drawn
            // glyph to 20dp.
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(17.dp))
                    .clickable { onClose.invoke() }
                    .padding(12.dp),
                tint = colors.closeCross
            )
        }

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = colors.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp,
        )

        // A message that is empty or only whitespace drops both this spacer and the text, so the
        // title is followed directly by the rows or the button.
        if (message.isNotBlank()) {
            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = colors.subtitle,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        }

        // spacedBy(5dp) already separates children, so with a non-empty list the gap before the
        // first row is 5 + 20 + 5 = 30dp, plus that row's own 10dp top padding.
        if (info.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
        }

        info.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        end = 0.dp,
                        top = 10.dp,
                        bottom = 10.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified leaves the drawable's own colors untinted.
                Icon(
                    painter = painterResource(it.first),
                    contentDescription = "",
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(20.dp))

                Text(
                    text = it.second,
                    color = LocalAlvoriaColors.current.primaryTextColor,
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            }
        }

        // Because of spacedBy, the gap above the button is 5 + 15 + 5 = 25dp.
        Spacer(modifier = Modifier.height(15.dp))

        PrimaryFormButton(text = buttonTitle, onClick = onStart)
    }
}
