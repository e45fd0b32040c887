/*
 * Renders a static confirmation page with an image and two texts centred vertically above a
 * primary button. It holds no state, and a tap on the button only calls the caller's onContinue.
 */
package com.alvoria.onboarding_presentation.password_reset

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.R as CommonR
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
internal fun PasswordResetSentScreen(
    paddingValues: PaddingValues,
    onContinue: () -> Unit,
) {
    // Colours come from the composition local, so the page uses whatever palette an enclosing
    // provider supplies.
    val colors = LocalAlvoriaColors.current
    // Only the top and bottom insets from paddingValues are applied; the start and end insets are
    // replaced by a fixed 30dp on each side.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.pageBackground)
                .padding(
                    start = 30.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 30.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f, fill = true) gives this column all the height left after the button is
        // measured. Center arrangement then places the image and texts in the middle of that
        // space, while the button stays at the bottom.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image is drawn into a fixed 80dp square, whatever size the drawable is.
            Image(
                painter =
                    painterResource(
                        id = R.drawable.password_reset_sent,
                    ),
                contentDescription = "",
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.password_reset_sent),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.password_reset_sent_message),
                color = colors.subtitle,
                fontSize = 16.sp,
            )
        }
        // The button sits outside the weighted column, so its height is reserved first and it ends
        // up at the bottom edge.
        PrimaryFormButton(
            text = stringResource(id = CommonR.string.continue_btn),
            onClick = { onContinue() },
        )
    }
}
