package com.alvoria.alvoria_onboarding_presentation.sign_up.confirm

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpUiEvent
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthStatus
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import kotlinx.coroutines.delay

/**
 * onSuccess receives the two-factor status carried by the AccountConfirmed event, and
 * snackbarHostState is the host's snackbar channel used for both confirmation and view-model
 * messages.
 */
@Composable
fun ConfirmAlvoriaEmailScreen(
    viewModel: AlvoriaSignUpViewModel,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: (TwoFactorAuthStatus) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // Keyed on a constant, so it starts once when the screen enters composition; collect suspends
    // for the life of the screen, so the view tracking call must come before it or it would never
    // run.
    LaunchedEffect(true) {
        viewModel.trackConfirmCodeViewed()
        viewModel.uiEvent.collect {
            when (it) {
                is AlvoriaSignUpUiEvent.AccountConfirmed -> {
                    // Navigation is triggered before showing the snackbar because showSnackbar
                    // suspends until the snackbar is dismissed or times out, and reversing the
                    // order would hold back onSuccess for that whole time.
                    onSuccess(it.twoFaStatus)
                    snackbarHostState.showSnackbar(context.getString(R.string.account_confirmed))
                }

                is AlvoriaSignUpUiEvent.OpenUrl -> {
                    try {
                        // If no installed app can handle the URL, the exception is caught here so
                        // the collecting coroutine is not cancelled and later events are still
                        // received.
                        context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it.url) })
                    } catch (_: ActivityNotFoundException) {
                    }
                }

                is AlvoriaSignUpUiEvent.ShowSnackbar -> {
                    // The message is a text wrapper resolved against the current context at
                    // display time.
                    snackbarHostState.showSnackbar(it.message.asString(context))
                }

                else -> {}
            }
        }
    }

    // Re-check the confirmation status every 5 seconds while polling is requested
    LaunchedEffect(state.shouldPollConfirmedStatus) {
        // The effect restarts whenever the flag changes, and the loop also re-checks it, so
        // polling stops once the view model clears the flag. The first poll is immediate: if the
        // flag turns true at t=0, polls run at 0 s, 5 s, 10 s and so on.
        while (state.shouldPollConfirmedStatus) {
            viewModel.pollConfirmedStatus(context)
            delay(5_000)
        }
    }

    // Runs only while the manual button is hidden; if the button later appears, this effect leaves
    // composition, and if it is hidden again the verification is launched anew.
    if (!state.displayConfirmedButton) {
        LaunchedEffect(true) {
            viewModel.verifyConfirmationLink(context)
        }
    }

    // Refreshes the header's progress to the value the view model computes for the VERIFY_EMAIL
    // step.
    ScreenResumeLaunchedEffect {
        onboardingProgressState.updateProgress(
            viewModel.onboardingProgress(OnboardingStep.VERIFY_EMAIL),
        )
    }

    // Only the top and bottom insets from the host are applied here; horizontal spacing comes from
    // the fixed 30 dp padding of the inner content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val margin = LocalDimens.current
        // When the button is shown it supplies its own bottom padding, so the scroll area needs
        // none. Otherwise the larger of the host inset and the minimum applies, e.g. an inset of
        // 24 dp against a minimum of 16 dp gives 24 dp.
        val bottomPadding = if (state.displayConfirmedButton) {
            0.dp
        } else {
            max(paddingValues.calculateBottomPadding(), margin.buttonMinimumBottomPadding)
        }

        // weight(1f) lets the scrolling area take all the height the optional button leaves, which
        // keeps the button pinned below it. The padding is applied after verticalScroll, so it
        // scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    top = 10.dp,
                    bottom = bottomPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )
            Spacer(modifier = Modifier.height(15.dp))
            Image(
                painter = painterResource(id = R.drawable.ax_confirm_email_tick),
                contentDescription = "",
                modifier = Modifier.height(60.dp),
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(id = R.string.check_your_inbox),
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
                color = colors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The four spans build one paragraph: a normal prefix, the bold email, a bold
            // instruction and a normal suffix. stringResource can be called inside these blocks
            // because the builder lambdas are inlined into the composable.
            val annotatedText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 16.sp,
                        color = colors.primaryTextColor,
                        fontWeight = FontWeight.Normal,
                    ),
                    block = { append(stringResource(id = R.string.confirm_email_info_prefix)) },
                )
                // The email gets a leading space and is followed by a period and a blank line,
                // which pushes the bold instruction into its own paragraph.
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                    ),
                    block = { append(" " + state.email + ".\n\n") },
                )
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.SemiBold,
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                    ),
                    block = { append(stringResource(id = R.string.confirm_email_info_bold)) },
                )
                withStyle(
                    style = SpanStyle(
                        fontSize = 16.sp,
                        color = colors.primaryTextColor,
                        fontWeight = FontWeight.Normal,
                    ),
                    block = { append(stringResource(id = R.string.confirm_email_info_suffix)) },
                )
            }
            Text(text = annotatedText, lineHeight = 20.sp)
            Spacer(modifier = Modifier.height(30.dp))
            // The whole card is the touch target for contacting support, not just the highlighted
            // phrase. Clipping before clickable keeps the ripple inside the rounded corners, and
            // the padding after it keeps the inner spacing clickable.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        colors.dividerColor,
                        RoundedCornerShape(10.dp),
                    )
                    .clip(shape = RoundedCornerShape(10.dp))
                    .clickable {
                        viewModel.contactSupport()
                    }
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.cant_find_email_title),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primaryTextColor,
                )
                // Joins the plain help message and the highlighted contact-support phrase with a
                // single space.
                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = 16.sp,
                        ),
                    ) {
                        append(stringResource(id = R.string.cant_find_email_message))
                    }
                    append(" ")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colors.highlight,
                        ),
                    ) {
                        append(
                            stringResource(
                                id = R.string.cant_find_email_contact_support,
                            ),
                        )
                    }
                }
                Text(text = annotatedString)
            }
        }
        // The button sits outside the scrolling column, so it stays visible while the instructions
        // scroll.
        if (state.displayConfirmedButton) {
            Spacer(modifier = Modifier.height(30.dp))
            // Lets the user request a status check on demand, in addition to any automatic
            // polling.
            PrimaryFormButton(
                text = stringResource(id = R.string.i_have_verified),
                onClick = { viewModel.checkConfirmedStatus(context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        end = 30.dp,
                        top = 10.dp,
                        bottom = margin.buttonMinimumBottomPadding,
                    ),
            )
        }
    }

    // Emitted after the main column whenever the view model reports work in progress.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The prompt shows the actions supplied by the state, and dismissing it goes through the same
    // dismissError call as the error alert below.
    state.confirmationCodeFailedPrompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = { viewModel.dismissError() },
        )
    }

    // Title and message are resolved against the context when shown; dismissing calls dismissError
    // on the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.dismissError() },
        )
    }
}
