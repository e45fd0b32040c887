/*
 * Adds the privacy settings screen to the navigation graph under a type-safe route. The screen
 * gets the host's padding, and its up action calls navigateUp on the controller.
 */
package com.alvoria.privacy_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.privacy_presentation.settings.PrivacySettingsScreen

fun NavGraphBuilder.privacy(
    navController: NavController,
    paddingValues: PaddingValues,
) {
    composable<PrivacySettingsRoute> {
        PrivacySettingsScreen(
            onNavigateUp = { navController.navigateUp() },
            paddingValues = paddingValues,
        )
    }
}
