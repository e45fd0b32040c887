/*
 * Lays out a column of a large title, a smaller message and an optional primary button, centred
 * vertically and aligned to the start edge. All text takes the theme's primary text colour, and
 * onClick goes straight to the button.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.components.form.ButtonStyle
import com.alvoria.core_ui.components.form.SmallFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun SplashColumn(
    modifier: Modifier,
    title: String,
    message: String,
    buttonTitle: String,
    onClick: () -> Unit = {},
) {
    // The colours come from whichever theme provider wraps this call.
    val colors = LocalAlvoriaColors.current
    // The caller's modifier is kept and 30dp of horizontal padding is added to it, so any size or
    // fill it sets still applies.
    Column(
        modifier =
            modifier.padding(start = 30.dp, end = 30.dp),
        verticalArrangement =
            Arrangement.Center,
        horizontalAlignment =
            Alignment.Start
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 35.sp
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = message,
            color = colors.primaryTextColor,
            fontSize = 15.sp
        )
        // The button is only shown when it has a title
        if (buttonTitle.isNotBlank()) {
            // The spacer sits inside the condition, so no gap is left when the button is hidden. A
            // whitespace-only title such as "  " also hides it, and onClick is then never
            // attached.
            Spacer(Modifier.height(15.dp))
            SmallFormButton(
                buttonStyle = ButtonStyle.PRIMARY,
                text = buttonTitle,
                onClick = onClick
            )
        }
    }
}
