/*
 * Adds the quick-dial destination to a navigation graph. The screen's navigation callbacks are
 * wired to the given controller, while the directory switch and padding are passed through
 * unchanged.
 */
package com.alvoria.quick_dial_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.quick_dial_presentation.QuickDialScreen

fun NavGraphBuilder.quickDial(
    navController: NavController,
    paddingValues: PaddingValues,
    onSwitchDirectory: () -> Unit
) {
    composable<QuickDialRoute> {
        // A navigate request is resolved by its route string, and going up is left to the
        // controller's navigateUp.
        QuickDialScreen(
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.navigateUp() },
            onSwitchDirectory = onSwitchDirectory,
            paddingValues = paddingValues
        )
    }
}
