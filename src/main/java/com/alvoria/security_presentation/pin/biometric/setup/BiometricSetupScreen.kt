/*
 * Shows a biometric opt-in screen and sends the user onward through onComplete. On entry it
 * reports a screen-view event to the view model. Each time ScreenResumeLaunchedEffect runs, it
 * sets the optional progress header to headerProgress(false). Enabling reports OnEnableBiometrics
 * and then opens a biometric prompt; a successful prompt sends OnBiometricsConfirmed, and the view
 * model's Success UI event finishes the screen. Both that Success event and the Not now button set
 * the header to headerProgress(true), wait PROGRESS_DELAY, then call onComplete; with no header,
 * onComplete runs at once.
 */
package com.alvoria.security_presentation.pin.biometric.setup

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.misc.InfoBanner
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_domain.service.BiometricAuthenticator
import com.alvoria.security_presentation.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BiometricSetupScreen(
    viewModel: BiometricSetupViewModel = hiltViewModel(),
    progressHeaderState: ProgressHeaderState?,
    paddingValues: PaddingValues,
    isOnboarding: Boolean,
    onComplete: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The safe cast gives null when the host is not a FragmentActivity; the authenticator is then
    // null, and the enable button only reports its event without opening a prompt.
    val activity = LocalActivity.current as? FragmentActivity
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on activity, so a new authenticator is built only when the activity instance changes,
    // not on every recomposition.
    val authenticator = remember(activity) {
        activity?.let { BiometricAuthenticator(it) }
    }

    // A constant key makes this run once when the screen enters composition; recompositions do not
    // report the view again.
    LaunchedEffect(true) {
        viewModel.onEvent(BiometricSetupEvent.OnTrackScreenViewed(isOnboarding))
    }

    LaunchedEffect(true) {
        // Collection stays active for as long as the screen is composed, and only Success is
        // handled; every other UIEvent is ignored.
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> {
                    progressHeaderState?.run {
                        updateProgress(viewModel.headerProgress(true))
                        // The launch uses the remembered composition scope, so onComplete runs 300
                        // ms after the header update, and the pending call is cancelled if the
                        // screen leaves composition first.
                        coroutineScope.launch {
                            delay(PROGRESS_DELAY)
                            onComplete()
                        }
                    } ?: run { onComplete() }
                }

                else -> Unit
            }
        }
    }

    ScreenResumeLaunchedEffect {
        // Does nothing when no header is passed, as in flows that have no progress header.
        progressHeaderState?.updateProgress(viewModel.headerProgress(false))
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground)
            .padding(top = paddingValues.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, true) gives this column all the height the button column leaves free, so the
        // centred text and image sit above buttons that stay at the bottom.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(id = R.string.biometrics_setup_title),
                fontSize = 24.sp,
                color = colors.primaryTextColor,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 36.sp
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.biometrics_setup_content),
                fontSize = 18.sp,
                color = colors.subtitle,
                lineHeight = 28.sp,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Image(
                painter = painterResource(id = R.drawable.biometrics_setup),
                contentDescription = "",
                modifier = Modifier.size(140.dp),
            )
        }

        // The bottom padding adds the scaffold's bottom inset to the theme's minimum button
        // spacing, so the buttons clear any system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = paddingValues.calculateBottomPadding() + LocalDimens.current.buttonMinimumBottomPadding
                )
        ) {
            InfoBanner(
                Modifier.fillMaxWidth(),
                text = stringResource(
                    id = R.string.biometrics_setup_info
                )
            )

            Spacer(modifier = Modifier.height(40.dp))

            PrimaryFormButton(
                text = stringResource(id = R.string.enable_biometrics_btn),
                icon = R.drawable.security_fingerprint_icon,
                onClick = {
                    viewModel.onEvent(BiometricSetupEvent.OnEnableBiometrics)
                    authenticator?.authenticate(
                        context = context,
                        title = "Enable Biometrics",
                        negativeButton = "Set up later",
                        onSuccess = { viewModel.onEvent(BiometricSetupEvent.OnBiometricsConfirmed) },
                        onFail = {},
                    )
                })

            Spacer(modifier = Modifier.height(LocalSpacing.current.formButtonSpacing))

            SecondaryFormButton(
                text = stringResource(id = R.string.not_now),
                onClick = {
                    progressHeaderState?.run {
                        updateProgress(viewModel.headerProgress(true))
                        coroutineScope.launch {
                            delay(PROGRESS_DELAY)
                            onComplete()
                        }
                    } ?: run { onComplete() }
                })
        }
    }
}

/**
 * Milliseconds between the header update and onComplete.
 */
private const val PROGRESS_DELAY = 300L
