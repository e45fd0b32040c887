/*
 * Renders a sign-up splash page that invites the user to create an account with the email held by
 * the injected view model, topped by a header with a close button and ending in a full-width
 * continue button. The view model supplies the email text and a screen-view tracking call, while
 * all navigation is left to the caller through the two callbacks. The outer column fills the
 * screen and its middle section takes all spare height, so the header stays at the top and the
 * button at the bottom.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The model defaults to a Hilt-provided instance, so callers normally pass only onNavigateUp and
 * onContinue, while a test or preview can supply its own model.
 */
@Composable
internal fun CreateAlvoriaAccountNhsSplashScreen(
    model: CreateAlvoriaAccountNhsSplashViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current

    // With a constant key the effect runs once when the screen enters composition and not on later
    // recompositions, so the view is tracked again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(true) {
        model.trackScreenViewed()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            title = stringResource(R.string.continue_with_alvoria),
            isCloseButton = true,
            onNavigateUp = onNavigateUp,
        )

        // weight(1f) gives this column all the height left after the header and button, and the
        // Center arrangement places the logo and text in the middle of that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )
            Text(
                text = stringResource(R.string.create_your_alvoria_account),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(Modifier.height(10.dp))
            // The message is a single annotated string built from three spans, so it wraps as one
            // paragraph while only the email span is bold.
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Normal,
                        ),
                        block = {
                            append(stringResource(R.string.create_account_nhs_message_prefix))
                        },
                    )
                    // A space on each side keeps the email from running into the prefix and suffix
                    // text.
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Bold,
                        ),
                        block = {
                            append(" " + model.email + " ")
                        },
                    )
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                        block = {
                            append(stringResource(R.string.create_account_nhs_message_suffix))
                        },
                    )
                },
                lineHeight = dimens.splashScreenMessageLineHeight,
            )
        }

        // A tap only calls onContinue, and the screen itself neither navigates nor changes model
        // state. Because padding comes before fillMaxWidth, the button spans the width left after
        // 30 dp on each side.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_with_nhs_mail),
            onClick = onContinue,
            modifier = Modifier
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    bottom = 30.dp,
                )
                .fillMaxWidth(),
            colour = colors.nhsBlue,
        )
    }
}
