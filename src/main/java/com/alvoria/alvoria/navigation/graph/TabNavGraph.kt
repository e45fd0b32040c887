/*
 * Builds the tab section of the navigation graph as a nested graph under NavRouteTab.route that
 * opens on the home destination and also holds directory, inbox and scribe destinations. Each
 * destination wraps its screen in the caller's SaveableStateHolder, keyed by its own route, and
 * passes the shared padding and, except for scribe, the shared snackbar host. Screens ask to
 * navigate through events whose route string goes straight to navController.navigate. Home also
 * builds typed route objects for its edit and detail screens. Workspace, directory and scribe
 * actions go back to the caller through the lambda parameters.
 */
package com.alvoria.alvoria.navigation.graph

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.alvoria.alvoria_web_presentation.inbox.ConversationInboxScreen
import com.alvoria.alvoria_web_presentation.scribe.ScribeScreen
import com.alvoria.contact_gp_presentation.navigation.GPDetailsRoute
import com.alvoria.directory_presentation.directory.DirectoryScreen
import com.alvoria.directory_presentation.navigation.EditEmailRoute
import com.alvoria.directory_presentation.navigation.EditNumberRoute
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.home_presentation.HomeScreen

/**
 * The caller must keep passing the same stateHolder instance, because saved screen state lives in
 * it rather than in this graph.
 */
fun NavGraphBuilder.tabGraph(
    navController: NavController,
    paddingValues: PaddingValues,
    stateHolder: SaveableStateHolder,
    snackbarHostState: SnackbarHostState,
    onSwitchWorkspace: () -> Unit,
    onSwitchDirectory: () -> Unit,
    onHomeRouteSelected: (HomePageOptionType) -> Unit,
    onScribeDisabled: () -> Unit,
    onScribeInterest: () -> Unit,
    onScribeAgreementRejected: () -> Unit,
) = navigation(route = NavRouteTab.route, startDestination = HomeRoute.route) {
    composable(HomeRoute.route) {
        // Keying by route gives each destination its own saved state, so two destinations given
        // the same key would restore each other's values.
        stateHolder.SaveableStateProvider(key = HomeRoute.route) {
            // onOptionSelected and onSwitchWorkspaceSelected are forwarded unchanged, so handling
            // for these home options lives with the caller.
            HomeScreen(
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                snackbarHostState = snackbarHostState,
                paddingValues = paddingValues,
                onOptionSelected = onHomeRouteSelected,
                onEditNumber = { number ->
                    navController.navigate(EditNumberRoute(number))
                },
                onEditEmail = { email ->
                    navController.navigate(EditEmailRoute(email))
                },
                onGpSelected = { gpContact ->
                    navController.navigate(GPDetailsRoute(gpContact, false))
                },
                onSwitchWorkspaceSelected = onSwitchWorkspace,
                onScribeInterest = onScribeInterest,
            )
        }
    }
    composable(DirectoryRoute.route) {
        stateHolder.SaveableStateProvider(key = DirectoryRoute.route) {
            // This is the only destination here given a back action, and it pops through
            // navController.navigateUp.
            DirectoryScreen(
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                onNavigateUp = { navController.navigateUp() },
                onSwitchDirectory = onSwitchDirectory,
            )
        }
    }
    composable(AlvoriaWebInboxRoute.route) {
        stateHolder.SaveableStateProvider(key = AlvoriaWebInboxRoute.route) {
            ConversationInboxScreen(
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                onSwitchWorkspaceSelected = onSwitchWorkspace,
            )
        }
    }
    composable(AmbientScribeRoute.route) {
        stateHolder.SaveableStateProvider(key = AmbientScribeRoute.route) {
            // goToAlvoRia reuses onSwitchWorkspace, the same callback that the home and inbox
            // screens use to switch workspace.
            ScribeScreen(
                paddingValues = paddingValues,
                onNavigate = { uiEvent -> navController.navigate(uiEvent.route) },
                goToAlvoRia = onSwitchWorkspace,
                scribeDisabled = onScribeDisabled,
                scribeAgreementRejected = onScribeAgreementRejected,
            )
        }
    }
}
