package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * isOnboarding is false because this is the login flow. The onSuccess wrapper is remembered so the
 * screen keeps the same lambda across recompositions until onSuccess changes.
 */
internal fun twoFactorSetupCompleteDestination(
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onSuccess: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // Back presses are swallowed on the completion screen
    BackHandler {}
    TwoFactorAuthSetupCompleteScreen(
        onboardingProgressState = onboardingProgressState,
        isOnboarding = false,
        paddingValues = paddingValues,
        onContinue = remember(onSuccess) { { onSuccess() } },
    )
}
