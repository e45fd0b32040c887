/*
 * Registers the delete-account flow as a nested graph: a reason screen as the start destination,
 * then a confirm screen. Each destination resolves its view model the same way, so state gathered
 * on the reason screen is still there on the confirm screen. Back presses navigate up, and a
 * completed deletion returns to the caller-supplied route.
 */
package com.alvoria.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.settings_presentation.delete_account.DeleteAccountReasonScreen
import com.alvoria.settings_presentation.delete_account.DeleteAccountViewModel
import delete_account.DeleteAccountConfirmScreen

/**
 * deleteAccountRoute is both the destination reached after a successful deletion and the popUpTo
 * target that clears the flow.
 */
fun NavGraphBuilder.deleteAccount(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    deleteAccountRoute: Any,
) {
    navigation<NavRouteDeleteAccount>(
        startDestination = DeleteAccountReasonRoute,
    ) {
        // Both screens share one DeleteAccountViewModel, scoped to the parent graph's back stack entry
        composable<DeleteAccountReasonRoute> { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            // With no parent route, the view model is scoped to this destination's own entry, so
            // it is not shared with the other screen.
            val viewModel = if (parentRoute == null) {
                hiltViewModel<DeleteAccountViewModel>()
            } else {
                // remember keyed on backStackEntry keeps the parent lookup from running again on
                // every recomposition.
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel<DeleteAccountViewModel>(parentEntry)
            }
            DeleteAccountReasonScreen(
                viewModel = viewModel,
                paddingValues = paddingValues,
                onBackClicked = {
                    navController.navigateUp()
                },
                onNavigate = { event: UIEvent.Navigate ->
                    navController.navigate(event.route)
                },
            )
        }
        composable<DeleteAccountConfirmRoute> { backStackEntry ->
            val parentRoute = backStackEntry.destination.parent?.route
            val viewModel = if (parentRoute == null) {
                hiltViewModel<DeleteAccountViewModel>()
            } else {
                val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
                hiltViewModel<DeleteAccountViewModel>(parentEntry)
            }
            DeleteAccountConfirmScreen(
                viewModel = viewModel,
                paddingValues = paddingValues,
                onAccountDeleted = {
                    navController.navigate(deleteAccountRoute) {
                        // launchSingleTop with a non-inclusive popUpTo pops every entry above
                        // deleteAccountRoute, including both flow screens, and reuses that entry
                        // instead of pushing a duplicate.
                        this.launchSingleTop = true
                        this.popUpTo(deleteAccountRoute) {
                            this.inclusive = false
                        }
                    }
                },
                onBackClicked = {
                    navController.navigateUp()
                },
                snackbarHostState = snackbarHostState
            )
        }
    }
}
