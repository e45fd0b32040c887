/*
 * Registers the support form destination in a navigation graph, wiring its back and forward
 * callbacks to the given NavController and passing the shared snackbar host and padding straight
 * through to the screen.
 */
package com.alvoria.support_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.support_presentation.SupportFormScreen

internal fun NavGraphBuilder.support(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    // The destination is keyed by the serializable SupportRoute type, so navigating to
    // SupportRoute opens this screen.
    composable<SupportRoute> {
        SupportFormScreen(
            onNavigateUp = { navController.navigateUp() },
            onNavigate = {
                navController.navigate(it.route)
            },
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
        )
    }
}
