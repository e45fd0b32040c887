/*
 * Shows a join-workspace splash screen by filling the shared splash component with localized texts
 * and handing the continue callback to its button.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.splash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.SplashScreen

@Composable
fun JoinWorkspaceSplashScreen(onContinue: () -> Unit) {
    // Padding is empty, so no extra insets are applied.
    SplashScreen(
        title = stringResource(R.string.join_workspace_splash_title),
        message = stringResource(R.string.join_workspace_splash_message),
        buttonTitle = stringResource(R.string.continue_txt),
        paddingValues = PaddingValues(),
        onButtonClicked = onContinue,
    )
}
