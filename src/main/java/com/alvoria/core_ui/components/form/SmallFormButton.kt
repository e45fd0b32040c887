/*
 * Renders a 50 dp outlined button whose colours are all taken from a ButtonStyle resolved against
 * the theme palette, with the corner radius read from the theme dimensions.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Form button of fixed height whose title is centred both ways; all colours come from buttonStyle
 * resolved against the current theme colours.
 */
@Composable
fun SmallFormButton(
    modifier: Modifier = Modifier,
    buttonStyle: ButtonStyle,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    // Both values are read from composition locals, so the button follows whatever dimensions and
    // palette the nearest provider above it supplies.
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    // The fixed height is applied after the caller's modifier, so any size constraint the caller
    // sets bounds it. The clip uses the same radius as the button shape, so the ripple stays
    // inside the rounded outline.
    val buttonModifier = modifier
        .height(50.dp)
        .clip(RoundedCornerShape(dimens.formButtonCornerRadius))
    // The disabled state changes only the container and border colours, because the text colour is
    // the same whether enabled or not. The border takes the live enabled flag because BorderStroke
    // has no separate disabled colour. The label sets its own colour, so it does not rely on
    // contentColor, and fillMaxHeight with wrapContentHeight centres it vertically within the 50
    // dp.
    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(dimens.formButtonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonStyle.backgroundColor(colors, enabled = true),
            contentColor = buttonStyle.textColor(colors),
            disabledContainerColor = buttonStyle.backgroundColor(colors, enabled = false),
            disabledContentColor = buttonStyle.textColor(colors)
        ),
        border = BorderStroke(width = 1.dp, color = buttonStyle.borderColor(colors, enabled)),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically),
                color = buttonStyle.textColor(colors),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    )
}
