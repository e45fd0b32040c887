/*
 * Adds the notification-permission step to the signup navigation graph as a destination keyed by a
 * route type, and gives the screen the shared progress header state and padding. When the screen
 * calls onContinue, it navigates to the security setup route and clears this step from the back
 * stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.alvoria_onboarding_presentation.notification.NotificationPermissionScreen
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
internal fun NavGraphBuilder.notificationPromptOnboarding(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
) {
    composable<NavRouteNotificationPromptOnboarding> {
        NotificationPermissionScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            onContinue = {
                navController.navigate(
                    route = NavRouteOnboardingSecuritySetup,
                ) {
                    // With inclusive set, the notification destination itself is also popped, so
                    // Back from security setup cannot return to this prompt.
                    popUpTo(NavRouteNotificationPromptOnboarding) {
                        inclusive = true
                    }
                }
            },
        )
    }
}
