/*
 * Lays out a centred dialog card with an illustration, a title, a message and two stacked buttons,
 * all taken from app resources and theme colours. The dialog only reports dismiss requests and
 * never hides itself, so the caller must stop showing it after onAllow or onDismiss runs.
 */
package com.alvoria.core_ui.components.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Asks the user to turn notifications on before the system permission request. Enable calls
 * onAllow; skip, back or a tap outside call onDismiss.
 */
@Composable
fun NotificationPermissionPrompt(
    onAllow: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Theme colours come from the nearest AlvoriaColors provider, or from the defaults when none
    // is provided.
    val colors = LocalAlvoriaColors.current
    // Back presses and taps outside the card both reach onDismissRequest, so they act the same as
    // skip.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        // A fixed white card with 8 dp corners, whatever the theme's pageBackground is.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 30.dp, bottom = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is decorative, so contentDescription is null and screen readers skip
                // it.
                Image(
                    painter = painterResource(R.drawable.notification_permission_prompt),
                    contentDescription = null,
                )
                // Spacing runs 20, 15 and 30 dp between the blocks, then 15 dp between the two
                // buttons.
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.notification_permission_prompt_title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primaryTextColor,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(15.dp))
                Text(
                    text = stringResource(R.string.notification_permission_prompt_message),
                    fontSize = 15.sp,
                    color = colors.subtitle,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(30.dp))
                // Only the primary button calls onAllow; nothing else in the dialog does.
                PrimaryFormButton(
                    text = stringResource(R.string.notification_permission_prompt_action_enable),
                    onClick = onAllow,
                )
                Spacer(Modifier.height(15.dp))
                // Skip shares onDismiss with back and outside taps, so the caller cannot tell
                // these apart.
                SecondaryFormButton(
                    text = stringResource(R.string.notification_permission_prompt_action_skip),
                    onClick = onDismiss,
                )
            }
        }
    }
}
