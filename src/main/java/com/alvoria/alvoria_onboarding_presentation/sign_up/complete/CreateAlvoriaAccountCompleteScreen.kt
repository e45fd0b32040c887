/*
 * Shows the final sign-up screen, with a back-enabled header, a logo with an account-created title
 * and message, and a continue button. When it first appears on Android 13 or later, it asks for
 * the notification permission if that permission is not yet granted. All navigation goes through
 * the onContinue and onNavigateUp callbacks, so the caller decides where each action leads.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.complete

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun CreateAlvoriaAccountCompleteScreen(
    onContinue: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Colours and dimensions come from composition locals, so the screen follows whatever theme
    // and size set the caller provides.
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // Requests the notification permission; the result is not used.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
        }

    // The key is a constant, so the effect runs once when the screen enters composition and does
    // not run again on recomposition; leaving and re-entering composition runs it again.
    LaunchedEffect(key1 = true) {
        // Notification posting is only a runtime permission from API 33 (TIRAMISU), so on older
        // devices no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The launcher has to be remembered during composition before this effect launches it,
            // which is why it is declared above.
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // The title is empty, so the header only gives the back action and the divider line.
        PageHeader(
            title = "",
            showHorizontalLine = true,
            onBackPressed = onNavigateUp,
        )

        // The weight makes this column fill the height left between the header and the button, and
        // the centred arrangement places the logo and texts in the middle of that space.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 30.dp, top = 10.dp, bottom = 0.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )

            // The title uses the splash-screen font size and line height from the shared
            // dimensions.
            Text(
                text = stringResource(id = R.string.your_account_is_created),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.your_account_is_created_info),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                lineHeight = dimens.splashScreenMessageLineHeight,
            )
        }

        // This button comes after the weighted column, so it stays at the bottom of the screen.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            modifier = Modifier.padding(start = 30.dp, top = 0.dp, bottom = 30.dp, end = 30.dp),
            onClick = {
                onContinue()
            },
        )
    }
}
