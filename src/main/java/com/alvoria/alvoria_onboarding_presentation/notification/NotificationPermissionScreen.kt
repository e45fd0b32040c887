/*
 * Shows the onboarding step that asks the user to allow notifications, with a title, a message, an
 * illustration and two buttons. The enable button records the choice with the view model. On
 * Android 13 and later it also opens the system permission dialog, while on older versions it,
 * like the skip button, goes straight on. Every path, including the permission result, ends in
 * finishedStep. finishedStep fills the shared progress header to its completed value and calls
 * onContinue after a short delay.
 */
package com.alvoria.alvoria_onboarding_presentation.notification

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun NotificationPermissionScreen(
    viewModel: NotificationPermissionViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onContinue: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val spacing = LocalSpacing.current
    val state = viewModel.state
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions so finishedStep can see whether a delayed continue is still
    // running; null means none has been launched yet.
    val continueJob = remember { mutableStateOf<Job?>(null) }
    // The result callback reports the grant as the alert option and then finishes the step, so on
    // Android 13 and later the enable button moves on only after the dialog returns, whether the
    // permission was granted or denied.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        viewModel.onEvent(NotificationPermissionEvent.OnAlertOptionSelected(isGranted))
        finishedStep(onboardingProgressState, viewModel, coroutineScope, continueJob, onContinue)
    }

    // Sets the header to this step's progress from the view model state, not the completed value
    // that finishedStep sets.
    ScreenResumeLaunchedEffect {
        onboardingProgressState.updateProgress(state.onboardingProgress)
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding()
            .padding(
                start = spacing.formSidePadding,
                top = paddingValues.calculateTopPadding() + 36.dp,
                end = spacing.formSidePadding,
                bottom = paddingValues.calculateBottomPadding() + LocalDimens.current.buttonMinimumBottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.notification_prompt_onboarding_title),
            color = colors.primaryTextColor,
            fontWeight = FontWeight.Medium,
            lineHeight = 32.sp,
            fontSize = 24.sp,
        )

        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.notification_prompt_onboarding_message),
            color = colors.subtitle,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
        )

        Spacer(Modifier.height(40.dp))

        // weight(1f) gives the image whatever height is left after the texts, spacers and buttons,
        // which keeps the buttons at the bottom; ContentScale.Fit shows the whole image inside
        // that space.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 30.dp),
            painter = painterResource(R.drawable.notification_perm_prompt),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        Spacer(Modifier.height(40.dp))
        PrimaryFormButton(
            text = stringResource(R.string.notification_prompt_onboarding_enable_button),
            onClick = {
                viewModel.onEvent(NotificationPermissionEvent.OnOptionSelected(true))
                // The runtime notification permission only exists from Android 13 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // OnOptionSelected(true) has already been sent before this dialog opens, so
                    // the choice is recorded even though the grant only arrives later in the
                    // launcher callback.
                    launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // Below Android 13 there is no dialog, so the step finishes at once and no
                    // OnAlertOptionSelected event is sent.
                    finishedStep(onboardingProgressState, viewModel, coroutineScope, continueJob, onContinue)
                }
            },
        )

        Spacer(Modifier.height(16.dp))

        SecondaryFormButton(
            text = stringResource(R.string.notification_prompt_onboarding_skip_button),
            onClick = {
                viewModel.onEvent(NotificationPermissionEvent.OnOptionSelected(false))
                finishedStep(onboardingProgressState, viewModel, coroutineScope, continueJob, onContinue)
            },
        )
    }
}

/**
 * Shared end of the step for the skip button and the permission result. It sets the header to the
 * completed value and then continues; a second call while one is pending does nothing.
 */
private fun finishedStep(
    progressHeaderState: ProgressHeaderState,
    viewModel: NotificationPermissionViewModel,
    scope: CoroutineScope,
    continueJob: MutableState<Job?>,
    onContinue: () -> Unit,
) {
    // The check is false for a null job and for one that has finished, so once a continue has run,
    // a later call launches a new one.
    if (continueJob.value?.isActive == true) return
    // The header is set before the delay so the bar shows completion during the pause before
    // onContinue.
    progressHeaderState.updateProgress(viewModel.completedOnboardingProgress())
    continueJob.value = scope.launch {
        // Pauses 300 ms between the header update and leaving the screen.
        delay(300)
        // Runs in the composable's remembered scope; if the screen leaves composition during the
        // delay, that scope is cancelled and onContinue is not called.
        onContinue()
    }
}
