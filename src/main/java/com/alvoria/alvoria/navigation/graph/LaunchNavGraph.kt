/*
 * Registers a nested launch graph whose start and only screen is the launch screen. It passes
 * padding through and reports the launch outcome to the caller as a Boolean.
 */
package com.alvoria.alvoria.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria.screens.launch.LaunchScreen

internal fun NavGraphBuilder.launch(
    paddingValues: PaddingValues,
    onLaunchComplete: (Boolean) -> Unit
) {
    navigation(
        startDestination = LaunchScreenRoute.route,
        route = NavRouteLaunch.route
    ) {
        composable(
            LaunchScreenRoute.route
        ) {
            // The callback gets true when launch completes and false when authentication is not
            // completed; animation is always on.
            LaunchScreen(
                paddingValues = paddingValues,
                animate = true,
                onComplete = { onLaunchComplete(true) },
                onAuthNotCompleted = { onLaunchComplete(false) }
            )
        }
    }
}
