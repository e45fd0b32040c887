/*
 * Shows the launch screen and gates entry behind a biometric prompt. It reads state from the view
 * model and calls onComplete when the view model emits a Success event. It either plays
 * LaunchAnimation and prompts when that finishes, or shows a centered icon and prompts when the
 * screen first appears. A failed prompt, or no biometric check being needed, leads to
 * onAuthNotCompleted.
 */
package com.alvoria.alvoria.screens.launch

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_domain.service.BiometricAuthenticator

@Composable
fun LaunchScreen(
    viewModel: LaunchScreenViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    animate: Boolean,
    onComplete: () -> Unit,
    onAuthNotCompleted: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current

    // The safe cast gives null when the host activity is not a FragmentActivity, so authenticator
    // is null and the authenticate calls below do nothing.
    val activity = LocalActivity.current as? FragmentActivity
    // Keyed on activity, so one authenticator is kept across recompositions and rebuilt only when
    // the activity instance changes.
    val authenticator = remember(activity) {
        activity?.let { BiometricAuthenticator(it) }
    }

    // The constant key starts collection once when the screen enters composition and cancels it
    // when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> {
                    // Only Success finishes the screen; every other event is ignored.
                    onComplete()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.brandGreen100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
        )

        // While animating, the icon is left out because LaunchAnimation is drawn after the Column
        // and so sits on top of it.
        if (!animate) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(com.alvoria.core_ui.R.drawable.app_icon),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
            }
        }
    }
    if (animate) {
        LaunchAnimation {
            // checkBiometrics is read when the animation's callback runs, not when the screen is
            // first composed.
            if (state.checkBiometrics) {
                authenticator?.authenticate(
                    context = context,
                    title = "Unlock Lumora",
                    negativeButton = "Use PIN",
                    onSuccess = { viewModel.onEvent(LaunchScreenEvent.OnBiometricsPassed) },
                    onFail = onAuthNotCompleted
                )
            } else {
                onAuthNotCompleted()
            }
        }
    } else {
        if (state.checkBiometrics) {
            // This sits inside the if, so the effect starts whenever checkBiometrics first becomes
            // true and runs once while it stays true.
            LaunchedEffect(true) {
                authenticator?.authenticate(
                    context = context,
                    title = "Unlock Lumora",
                    negativeButton = "Use PIN",
                    onSuccess = { viewModel.onEvent(LaunchScreenEvent.OnBiometricsPassed) },
                    onFail = onAuthNotCompleted
                )
            }
        }
    }
}
