/*
 * Shows a full-screen confirmation that a reset email was sent: an icon, a title and a message,
 * centred in the space above a continue button. The caller supplies the scaffold padding and the
 * continue action, and the screen holds no state of its own.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset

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

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ResetPasswordSuccessScreen(
    paddingValues: PaddingValues,
    onContinue: () -> Unit
) {
    // Colours come from the current LocalAlvoriaColors composition value, so they follow whatever
    // the enclosing composition provides.
    val colors = LocalAlvoriaColors.current

    // Adds 30.dp to the scaffold's top and bottom insets so content clears the bars around it; for
    // example, a 24.dp top inset gives 54.dp of top padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground)
            .padding(
                start = 30.dp,
                top = paddingValues.calculateTopPadding() + 30.dp,
                end = 30.dp,
                bottom = paddingValues.calculateBottomPadding() + 30.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the button doesn't use, so the text block
        // centres vertically while the button stays at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painterResource(id = R.drawable.password_reset_sent),
                contentDescription = "",
                modifier = Modifier.size(80.dp)
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.password_reset_sent),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.password_reset_sent_message),
                color = colors.subtitle,
                fontSize = 16.sp,
            )
        }
        // The label comes from core_ui's shared string resources, not this module's R.
        PrimaryFormButton(
            stringResource(id = com.alvoria.core_ui.R.string.continue_btn),
            onClick = { onContinue() }
        )
    }
}
