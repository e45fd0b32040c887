/*
 * Renders a sign-in splash page whose content comes from NHSLoginSplashViewModel.state, and sends
 * each user action back to the view model as an NHSLoginSplashEvent through viewModel.onEvent.
 * Navigation goes the other way: a one-shot effect collects viewModel.uiEvent and maps NavigateUp
 * and Success to the caller's onNavigateUp and onContinue callbacks, so leaving the page is
 * decided by the caller. The state's isReAuth flag chooses between a re-authentication header and
 * message, and a styled message built around the user's email with a clickable sign-out link. The
 * feature field picks which strings fill either message. A sign-out prompt is drawn over the page
 * while state.signOutPrompt is non-null.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun NHSLoginSplashScreen(
    viewModel: NHSLoginSplashViewModel,
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit,
) {
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current

    // The key is a constant, so the collector starts once when the screen enters composition and
    // is not restarted on recomposition. Collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                is UIEvent.Success<*> -> {
                    onContinue()
                }

                else -> {}
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground),
    ) {
        // These references position the body between the bottom of the header and the top of the
        // button.
        val (body, button, header) = createRefs()
        PageHeader(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            title = stringResource(
                id = if (state.isReAuth) {
                    R.string.reauth_login_title
                } else {
                    R.string.continue_with_alvoria
                },
            ),
            separator = true,
            onLeftIconClick = { viewModel.onEvent(NHSLoginSplashEvent.OnBackPressed) },
        )

        Column(
            modifier = Modifier.constrainAs(body) {
                start.linkTo(parent.start, margin = 30.dp)
                end.linkTo(parent.end, margin = 30.dp)
                // Linking both top and bottom centres the column vertically in the space left
                // between header and button.
                top.linkTo(header.bottom)
                bottom.linkTo(button.top)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )
            // title is turned into a string here against the Android context, not in the view
            // model.
            Text(
                text = state.title.asString(context),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                lineHeight = dimens.splashScreenTitleLineHeight,
                fontWeight = FontWeight.Medium,
            )

            // Re-auth shows a single plain message. MESSAGE_GP gets its own text, and every other
            // feature falls back to the patient-search text.
            if (state.isReAuth) {
                Text(
                    text = stringResource(
                        id =
                        if (state.feature == AlvoriaFeature.MESSAGE_GP) {
                            R.string.nhs_login_reauth_message_message_gp
                        } else {
                            R.string.nhs_login_reauth_message_patient_search
                        },
                    ),
                    color = colors.primaryTextColor,
                    fontSize = dimens.splashScreenMessageFontSize,
                    lineHeight = dimens.splashScreenMessageLineHeight,
                )
            } else {
                // Builds one string from styled spans. For example, with feature MESSAGE_GP the
                // text reads: the message-GP prefix, a space, the email in semibold, ". ", the
                // suffix, a space, the highlighted sign-out link plus a space, then the
                // to_continue text.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            // This test is the reverse of the re-auth branch. PATIENT_SEARCH gets
                            // its prefix, and any other feature gets the message-GP prefix.
                            if (state.feature == AlvoriaFeature.PATIENT_SEARCH) {
                                append(stringResource(id = R.string.nhs_login_splash_message_patient_search_prefix))
                            } else {
                                append(stringResource(id = R.string.nhs_login_splash_message_message_gp_prefix))
                            }
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        ) {
                            // The spaces and the full stop are added here and not taken from
                            // string resources, so the prefix and suffix resources hold no joining
                            // punctuation.
                            append(" " + state.email + ". ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            // The same suffix follows either prefix.
                            append(stringResource(id = R.string.nhs_login_splash_message_patient_search_suffix))
                        }
                        // This separator has no SpanStyle of its own, so it takes the Text's
                        // default style.
                        append(" ")
                        // Only the text appended inside this block is clickable, and the trailing
                        // space is part of the clickable region. The link's colour comes from
                        // TextLinkStyles and not from an enclosing withStyle.
                        withLink(
                            link =
                            LinkAnnotation.Clickable(
                                tag = "click",
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = colors.highlight,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                ),
                                linkInteractionListener = object : LinkInteractionListener {
                                    override fun onClick(it: LinkAnnotation) {
                                        // A click goes straight to the view model, and the tag is
                                        // not read here.
                                        viewModel.onEvent(NHSLoginSplashEvent.OnSignOutPressed)
                                    }
                                },
                            ),
                        ) {
                            append(stringResource(id = R.string.sign_out_of_alvoria_switch))
                            append(" ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = colors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(stringResource(id = R.string.to_continue))
                        }
                    },
                )
            }
        }

        PrimaryFormButton(
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start, margin = 30.dp)
                end.linkTo(parent.end, margin = 30.dp)
                // The button is pinned 30dp above the bottom edge with the same side margins as
                // the body, so the two line up horizontally.
                bottom.linkTo(parent.bottom, margin = 30.dp)
                width = Dimension.fillToConstraints
            },
            text = stringResource(id = R.string.continue_with_nhs_mail),
            onClick = { viewModel.onEvent(NHSLoginSplashEvent.OnContinuePressed) },
            backgroundColor = colors.nhsBlue,
        )
    }

    // The prompt is emitted after the layout, so it draws over the page. It stays visible until
    // the view model sets signOutPrompt back to null, because dismissing it only sends
    // OnDismissErrorAlert. The prompt's actions are passed through unchanged.
    state.signOutPrompt?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actionList = prompt.actions,
            onDismissRequest = { viewModel.onEvent(NHSLoginSplashEvent.OnDismissErrorAlert) },
        )
    }
}
