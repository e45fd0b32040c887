/*
 * Shows a login splash screen with a header at the top, a scrollable middle block holding the
 * logo, a title and a message, and a continue button at the bottom. Colors and text sizes come
 * from composition locals, so the look follows the theme provided above this composable. Tapping
 * the button calls onContinue.
 */
package com.alvoria.alvoria_onboarding_presentation.login.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun LoginSplashScreen(
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit,
) {
    // Both values are read during composition, so this screen recomposes with the new values if
    // the provided colors or dimensions change.
    val alvoriaColors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement =
            Arrangement.Top,
        horizontalAlignment =
            Alignment.Start,
    ) {
        PageHeader(
            startIconButtonIcon = null,
            title = stringResource(id = R.string.link_your_account),
        )
        // weight(1f) gives this column all the height left after the header, button and bottom
        // spacer, which keeps the button at the bottom. verticalScroll lets content taller than
        // that space scroll, and Center centres shorter content. Because padding comes after
        // verticalScroll, the padding sits inside the scrolling area and scrolls with the content.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 30.dp,
                        top = 10.dp,
                        end = 30.dp,
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the height is fixed at 40dp.
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                "",
                modifier =
                    Modifier.height(
                        40.dp,
                    ),
            )
            Text(
                stringResource(id = R.string.alvoria_login_splash_title),
                color = alvoriaColors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                stringResource(id = R.string.alvoria_login_splash_message),
                color = alvoriaColors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                lineHeight = dimens.splashScreenMessageLineHeight,
            )
        }
        // The button sits outside the scrolling column, so it stays visible while the content
        // scrolls. Its 30dp side padding matches the content's side padding.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            modifier =
                Modifier.padding(
                    start = 30.dp,
                    end = 30.dp,
                ),
            onClick = onContinue,
        )
        // Leaves a 30dp gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
