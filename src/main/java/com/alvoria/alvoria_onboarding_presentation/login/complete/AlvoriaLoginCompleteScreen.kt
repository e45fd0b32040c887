/*
 * Renders the screen shown once login has finished, and asks for the notification permission on
 * Android 13 and above. Everything displayed comes from viewModel.state: feature picks the title
 * and message, while gpName and organisationName are placed into the message text. The screen
 * navigates only through callbacks: the header's back action calls onNavigateUp, the highlighted
 * link in either feature message calls onSelectOrganisation, and the bottom button calls
 * onContinue. The layout is a full-screen column with a header, a weighted centre column holding
 * the logo, title and message, and a button below it.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

/**
 * Holds no navigation state of its own; each user action is handed straight to one of the three
 * callbacks, so the caller decides where each one leads.
 */
@Composable
fun AlvoriaLoginCompleteScreen(
    viewModel: AlvoriaLoginCompleteViewModel,
    onSelectOrganisation: () -> Unit,
    onContinue: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colors = localAlvoriaColors.current
    val dimens = localDimens.current

    val context = LocalContext.current
    // Read on every composition; the title and message branches below depend only on its feature,
    // gpName and organisationName.
    val state = viewModel.state
    // The result of the notification permission request is ignored.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // The key is a constant, so this effect runs once each time the screen enters composition and
    // is not restarted by recompositions. It runs again if the screen leaves and later re-enters
    // composition, which re-checks the permission.
    LaunchedEffect(true) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the check and the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // The granted branch is intentionally empty, so the system dialog is launched only
                // while the permission is still missing.
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) ==
                    PackageManager.PERMISSION_GRANTED
                -> {
                }

                else -> {
                    // You can directly ask for the permission.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
    // The outer column stacks the header, the centre column and the button; the centre column's
    // weight pushes the button to the bottom edge.
    Column(
        modifier = Modifier.fillMaxSize().background(colors.pageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With back set to true the header shows a back action, and that action is routed to
        // onNavigateUp.
        PageHeader(
            title = stringResource(id = R.string.ready_to_message),
            back = true,
            onBackClicked = { onNavigateUp() },
        )
        // The same 30dp inset is used for the centre column's sides and for the button's sides and
        // bottom, so the text and the button line up horizontally.
        val formPadding = 30.dp
        // weight(1f) gives this column all the height left after the header and button;
        // Arrangement.Center then centres the logo, title and message vertically in that space.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(start = formPadding, end = formPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The height is fixed at 40dp and the width follows the drawable's aspect ratio.
            Image(
                painter = painterResource(com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )
            // Only MESSAGE_GP gets the GP title; every other feature value, including
            // PATIENT_SEARCH, gets the patient search title. This holds even when the body below
            // falls through to the default message, for example MESSAGE_GP with a blank gpName.
            val title = if (state.feature == AlvoriaFeature.MESSAGE_GP) {
                R.string.login_complete_title_message_gp
            } else {
                R.string.login_complete_title_patient_search
            }
            Text(
                text = stringResource(id = title),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The first matching branch wins. For example, MESSAGE_GP with gpName "  " fails
            // isNotBlank, also fails the PATIENT_SEARCH test, and so shows the default message.
            when {
                state.feature == AlvoriaFeature.MESSAGE_GP && state.gpName.isNotBlank() -> {
                    // The message is built as one annotated string of normal and semibold spans
                    // followed by a clickable span. All spans share the same colour and size and
                    // differ only in weight.
                    val message =
                        buildAnnotatedString {
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                            ) {
                                append(stringResource(R.string.login_complete_message_messagegp_a))
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                            ) {
                                // The name is padded with a space on each side so it does not run
                                // into the resource text around it. For example, a gpName of "Dr
                                // A" is appended as " Dr A ".
                                append(" ${state.gpName} ")
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                            ) {
                                append(stringResource(R.string.login_complete_message_messagegp_b))
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                            ) {
                                // Unlike gpName, organisationName is not checked for blank before
                                // it is appended.
                                append(" ${state.organisationName} ")
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                            ) {
                                append(
                                    stringResource(R.string.login_complete_message_messagegp_c),
                                )
                            }
                            // This space is appended outside any withStyle block, so it takes the
                            // Text's default style; it separates the preceding sentence from the
                            // link.
                            append(" ")
                            // LinkAnnotation.Clickable makes this span tappable inside the Text.
                            // Instead of opening a URL, the listener calls onSelectOrganisation,
                            // and the span is drawn in the highlight colour.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "click",
                                    styles =
                                        TextLinkStyles(
                                            style =
                                                SpanStyle(
                                                    color = colors.highlight,
                                                    fontSize = dimens.splashScreenMessageFontSize,
                                                    fontWeight = FontWeight.Normal,
                                                ),
                                        ),
                                    linkInteractionListener = LinkInteractionListener { onSelectOrganisation() },
                                ),
                            ) {
                                append(stringResource(R.string.login_complete_message_messagegp_d))
                            }
                        }
                    // No colour, size or lineHeight is passed here, so the look comes entirely
                    // from the span styles; the default-message branch sets these directly on its
                    // Text instead.
                    Text(
                        text = message,
                    )
                }

                // This branch has the same structure as the GP branch without the GP name part. It
                // reuses the messagegp_c and messagegp_d resources for the closing text and the
                // link, so editing those strings changes both messages.
                state.feature == AlvoriaFeature.PATIENT_SEARCH -> {
                    val message =
                        buildAnnotatedString {
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                            ) {
                                append(stringResource(R.string.login_complete_message_patient_search_a))
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.SemiBold,
                                    ),
                            ) {
                                append(" ${state.organisationName} ")
                            }
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colors.primaryTextColor,
                                        fontSize = dimens.splashScreenMessageFontSize,
                                        fontWeight = FontWeight.Normal,
                                    ),
                            ) {
                                append(
                                    stringResource(R.string.login_complete_message_messagegp_c),
                                )
                            }
                            append(" ")
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "click",
                                    styles =
                                        TextLinkStyles(
                                            style =
                                                SpanStyle(
                                                    color = colors.highlight,
                                                    fontSize = dimens.splashScreenMessageFontSize,
                                                    fontWeight = FontWeight.Normal,
                                                ),
                                        ),
                                    linkInteractionListener = LinkInteractionListener { onSelectOrganisation() },
                                ),
                            ) {
                                append(stringResource(R.string.login_complete_message_messagegp_d))
                            }
                        }
                    // This branch shows whatever organisationName holds, with no blank check.
                    Text(
                        text = message,
                    )
                }

                else ->
                    Text(
                        text = stringResource(id = R.string.login_complete_default_message),
                        color = colors.primaryTextColor,
                        fontSize = dimens.splashScreenMessageFontSize,
                        lineHeight = 22.sp,
                    )
            }
        }
        // The button sits outside the weighted column, so it stays at the bottom. Padding is
        // applied before fillMaxWidth, so the button spans the full width minus 30dp on each side.
        // A tap only calls onContinue and does not check any state first.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            modifier =
                Modifier.padding(start = formPadding, end = formPadding, bottom = formPadding)
                    .fillMaxWidth(),
            onClick = {
                onContinue()
            },
        )
    }
}
