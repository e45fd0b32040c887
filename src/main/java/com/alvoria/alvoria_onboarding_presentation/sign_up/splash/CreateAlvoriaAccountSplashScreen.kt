/*
 * Renders the sign-up splash screen from the view model's state and turns the view model's events
 * into navigation callbacks. A one-time effect records the view and then listens for password or
 * SSO sign-up events. The layout is a header, a scrollable middle section and a button pinned at
 * the bottom. The wording switches on state.feature: AUTH and BANNER get a verify-email message,
 * and other features get a message naming the email with a clickable sign-out link. That link asks
 * the view model for a sign-out prompt, which is drawn over the screen whenever
 * state.signOutPrompt is non-null.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpUiEvent
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun CreateAlvoriaAccountSplashScreen(
    viewModel: AlvoriaSignUpViewModel,
    onNavigateUp: () -> Unit,
    onSignUpWithPassword: () -> Unit,
    onSignUpWithSso: () -> Unit,
) {
    val context = LocalContext.current
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val state = viewModel.state

    // The key is the constant true, so the block starts once when the screen enters composition
    // and is not restarted by recomposition. It starts again only if the screen leaves and
    // re-enters. trackSplashViewed must come before collect, because collect suspends for as long
    // as the effect lives. Events other than the two sign-up events are ignored here.
    LaunchedEffect(true) {
        viewModel.trackSplashViewed()
        viewModel.uiEvent.collect { event ->
            when (event) {
                is AlvoriaSignUpUiEvent.SignUpWithPassword -> onSignUpWithPassword()
                is AlvoriaSignUpUiEvent.SignUpWithSso -> onSignUpWithSso()
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // This one flag drives the title, the message and the button label. For example, feature
        // AUTH gives link_your_account, the verify-email text and continue_txt. Feature MESSAGE_GP
        // gives continue_with_alvoria, the email message and create_your_account.
        val shouldShowOpenField =
            state.feature == AlvoriaFeature.AUTH || state.feature == AlvoriaFeature.BANNER
        PageHeader(
            title = stringResource(
                if (shouldShowOpenField) {
                    R.string.link_your_account
                } else {
                    R.string.continue_with_alvoria
                },
            ),
            showBackButton = true,
            onNavigateUp = { onNavigateUp() },
        )
        // weight(1f) gives this section all height left between the header and the button, which
        // keeps the button at the bottom. verticalScroll lets long text scroll, and
        // Arrangement.Center centres the content when it is shorter than that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp,
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )
            // splashTitle is resolved with the context, so it can hold text in whatever form
            // asString accepts rather than only a plain string.
            Text(
                text = state.splashTitle.asString(context),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(modifier = Modifier.height(10.dp))
            if (shouldShowOpenField) {
                Text(
                    text = stringResource(R.string.create_account_verify_email_message),
                    color = colors.primaryTextColor,
                    fontSize = dimens.splashScreenMessageFontSize,
                    lineHeight = dimens.splashScreenMessageLineHeight,
                )
            } else {
                // The message is built as one annotated string in this order: body part one, the
                // email in bold, body part two, the clickable sign-out link, then "to continue".
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),

                            ) {
                            // Only MESSAGE_GP picks the GP wording. Every other feature that
                            // reaches this branch, meaning anything except AUTH and BANNER, gets
                            // the patient-search wording.
                            append(
                                if (state.feature == AlvoriaFeature.MESSAGE_GP) {
                                    stringResource(R.string.create_alvoria_account_splash_body_part_one_message_gp)
                                } else {
                                    stringResource(R.string.create_alvoria_account_splash_body_part_one_patient_search)
                                },
                            )
                        }

                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            // The leading space separates the bold email from the end of part one.
                            append(" ${state.email}")
                        }

                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(stringResource(R.string.create_alvoria_account_splash_body_part_two_message_gp))
                        }
                        // This space sits outside the link, so it is not clickable. The space
                        // appended after the link text is inside the link and is clickable.
                        append(" ")
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = "click",
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = colors.highlight,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                ),

                                ) {
                                // Tapping the link does not navigate. It only calls the view
                                // model, and the Prompt at the end of this function appears only
                                // while state.signOutPrompt is non-null.
                                viewModel.showSignOutPrompt()
                            },
                        ) {
                            append(stringResource(R.string.sign_out_of_alvoria_switch))
                            append(" ")
                        }

                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),

                            ) {
                            append(stringResource(R.string.to_continue))
                        }
                    },
                    lineHeight = dimens.splashScreenMessageLineHeight,
                )
            }
        }
        // The button only calls createAccountFromSplash. Any navigation arrives through the
        // uiEvent collection in the effect above, not from this click.
        PrimaryFormButton(
            text = stringResource(
                if (shouldShowOpenField) {
                    R.string.continue_txt
                } else {
                    R.string.create_your_account
                },
            ),
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            onClick = viewModel::createAccountFromSplash,
        )
        Spacer(Modifier.height(30.dp))
    }

    // The prompt is composed after the Column, so it is drawn over the screen content. Dismissing
    // it goes through dismissError, and its actions come straight from the prompt state.
    state.signOutPrompt?.let {
        Prompt(
            title = it.title.asString(context),
            body = it.message.asString(context),
            actions = it.actions,
            onDismiss = viewModel::dismissError,
        )
    }
}
