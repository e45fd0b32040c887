/*
 * Draws a fixed-height Material 3 button showing a title. Its size, corner radius and default
 * colors come from the LocalDimens and LocalAlvoriaColors composition locals. The caller's
 * modifier goes on the wrapping Box, while the Button itself only gets the height.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The default colors are read from the theme local where this is called, so they follow the
 * nearest colors provider.
 */
@Composable
fun SmallButton(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color = LocalAlvoriaColors.current.buttonPrimaryBackground,
    textColor: Color = LocalAlvoriaColors.current.buttonPrimaryText,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    val dimens = LocalDimens.current
    Box(modifier = modifier) {
        // When disabled, the container becomes the background color at half opacity.
        Button(
            onClick = onClick,
            modifier = Modifier.height(dimens.smallButtonHeight),
            enabled = enabled,
            shape = RoundedCornerShape(dimens.formButtonCornerRadius),
            colors =
            ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = textColor,
                disabledContainerColor = backgroundColor.copy(alpha = 0.5f)
            ),
        ) {
            // The explicit color overrides the button's content color, so the title keeps
            // textColor even when disabled.
            Text(
                text = title,
                color = textColor,
                fontSize = 16.sp
            )
        }
    }
}
