/*
 * Shows the screen that appears after two-factor setup succeeds: a centred, scrollable success
 * title and message above a continue button. Its text and progress values come from the view
 * model's state. The shared progress header receives the state's progress inside
 * ScreenResumeLaunchedEffect, and receives the view model's completed value when the button is
 * pressed. After a press, a coroutine waits 300 ms before calling onContinue. The stored job stops
 * repeated taps from starting a second call while one is pending. Outside onboarding, the screen
 * draws its own page header instead of taking the top padding itself.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TwoFactorAuthSetupCompleteScreen(
    viewModel: TwoFactorAuthSetupCompleteViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState,
    isOnboarding: Boolean,
    paddingValues: PaddingValues,
    onContinue: () -> Unit
) {
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val scope = rememberCoroutineScope()
    // Holds the pending continue coroutine across recompositions. It is null until the first tap
    // and stays set after the job finishes, so the tap guard checks isActive rather than null.
    val continueJob = remember { mutableStateOf<Job?>(null) }

    // Gives the shared header this step's progress from state, not the completed value that the
    // button sets.
    ScreenResumeLaunchedEffect {
        onboardingProgressState.updateProgress(state.onboardingProgress)
    }

    // Scaffold top padding is applied here only during onboarding. Otherwise PageHeader receives
    // it as topPadding, so it is not applied twice.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = if (isOnboarding) paddingValues.calculateTopPadding() else 0.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        if (!isOnboarding) {
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = stringResource(R.string.account_security),
                style = PageHeaderStyle.BASIC
            )
        }
        // weight(1f) gives this column all the height left after the optional header and the
        // button, which keeps the button at the bottom. Center arrangement centres the text in
        // that space. verticalScroll lets long text scroll instead of pushing the button off
        // screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(30.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.two_fa_setup_success_title),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = buildAnnotatedString {
                    // The message is built from three spans with the same colour and size but
                    // different weights: a prefix chosen by state.isMobile, the bold value, then
                    // the shared suffix.
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Normal,
                        )
                    ) {
                        if (state.isMobile) {
                            append(stringResource(R.string.two_fa_setup_success_message_mobile_prefix))
                        } else {
                            append(stringResource(R.string.two_fa_setup_success_message_email_prefix))
                        }
                    }

                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        // The spaces on each side separate the bold value from the prefix and
                        // suffix text around it.
                        append(" ${state.obfuscatedValue} ")
                    }

                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Normal,
                        )
                    ) {
                        append(stringResource(R.string.two_fa_setup_success_message_suffix))
                    }
                },
            )
        }
        PrimaryFormButton(
            text = stringResource(R.string.continue_txt),
            modifier = Modifier.padding(
                start = 30.dp,
                top = 30.dp,
                end = 30.dp,
                bottom = dimens.buttonMinimumBottomPadding
            ),
            onClick = {
                if (continueJob.value?.isActive != true) {
                    // The progress update happens immediately, before the delay, so the header can
                    // show the completed value during the 300 ms pause.
                    onboardingProgressState.updateProgress(viewModel.completedOnboardingProgress())
                    // The check above ignores taps while this job is active, but a tap after it
                    // finishes launches again. The job runs in the composition's scope, so leaving
                    // composition before the delay ends cancels it and onContinue is not called.
                    continueJob.value = scope.launch {
                        delay(300)
                        onContinue()
                    }
                }
            },
        )
    }
}
