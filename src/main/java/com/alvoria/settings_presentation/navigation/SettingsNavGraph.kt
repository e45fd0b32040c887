/*
 * Adds the settings section's screens to a navigation graph. Each destination draws one screen
 * with the shared padding, and some also get the shared snackbar host. Moves between screens
 * inside the section go through the NavController, either by navigating to a route string that a
 * screen emits or by navigating up. Choices that lead out of the section are passed back to the
 * caller through the lambda parameters. Five destinations are keyed by a route type, and the
 * security screen is keyed by a string route.
 */
package com.alvoria.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.settings_presentation.account_details.AccountDetailsScreen
import com.alvoria.settings_presentation.app_info.AboutScreen
import com.alvoria.settings_presentation.password.change.ChangePasswordScreen
import com.alvoria.settings_presentation.security.SecuritySettingsScreen
import com.alvoria.settings_presentation.settings.SettingsScreen
import com.alvoria.settings_presentation.tutorials.TutorialSettingsScreen
import com.alvoria.walkthrough_domain.model.TutorialType

/**
 * Must be called inside a NavGraphBuilder scope so that these destinations join the host's graph;
 * the callback parameters are handed to the screens unchanged.
 */
fun NavGraphBuilder.settings(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onAdminSelected: () -> Unit,
    onWorkspacesSelected: () -> Unit,
    onPrivacySelected: () -> Unit,
    onDeleteAccountSelected: () -> Unit,
    onContactSupportSelected: () -> Unit,
    onDefaultDirectorySelected: () -> Unit,
    onTutorialSelected: (TutorialType) -> Unit,
    onAccountSettings: () -> Unit
) {
    composable<SettingsRoute> {
        // The screen emits targets that carry a route string, and onNavigate navigates to that
        // string as is; going back uses navigateUp.
        SettingsScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = navController::navigateUp,
            onAdminSelected = onAdminSelected,
            onWorkspacesSelected = onWorkspacesSelected,
            onPrivacySelected = onPrivacySelected,
            onDeleteAccountSelected = onDeleteAccountSelected,
            onContactSupportSelected = onContactSupportSelected,
            onDefaultDirectorySelected = onDefaultDirectorySelected,
            onAccountSettings = onAccountSettings
        )
    }
    composable<AccountDetailsRoute> {
        AccountDetailsScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState
        )
    }
    composable<AboutRoute> {
        AboutScreen(
            onNavigateUp = { navController.navigateUp() },
            paddingValues = paddingValues
        )
    }
    composable<ChangePasswordRoute> {
        ChangePasswordScreen(
            paddingValues = paddingValues,
            onBackClicked = { navController.navigateUp() },
            snackbarHostState = snackbarHostState
        )
    }
    // This destination is registered by the string in SecuritySettingsRoute.route, not by type, so
    // a route emitted by onNavigate must match that string exactly.
    composable(route = SecuritySettingsRoute.route) {
        SecuritySettingsScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.navigateUp() },
        )
    }

    // A tutorial pick goes straight to the caller's onTutorialSelected, so this graph never
    // navigates to a tutorial itself.
    composable<TutorialSettingsRoute> {
        TutorialSettingsScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            onTutorialSelected = onTutorialSelected
        )
    }
}
