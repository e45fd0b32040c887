/*
 * Registers the admin area's destinations on a navigation graph, each keyed by a route type that
 * Navigation Compose matches when navigating. Every screen receives the same padding and an up
 * action that calls navigateUp on the shared controller. Screens that navigate forward hand back a
 * route object, and its route property is passed to the controller. The snackbar host is shared so
 * that messages from the different screens appear in one place.
 */
package com.alvoria.admin_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.admin_domain.repository.EditAdminRepository
import com.alvoria.admin_presentation.access.AccessRequestsScreen
import com.alvoria.admin_presentation.dashbaord.container.AdminContainerScreen
import com.alvoria.admin_presentation.dashbaord.invite.EmailInviteScreen
import com.alvoria.admin_presentation.exclusion_list.ExclusionListScreen
import com.alvoria.admin_presentation.exclusion_list.edit.EditExcludedNumberScreen
import com.alvoria.admin_presentation.exclusion_list.edit.editExcludedNumberViewModel
import com.alvoria.admin_presentation.invites.InvitesScreen
import com.alvoria.admin_presentation.users.UsersScreen

/**
 * The parameters are shared across destinations; onRecentDirectoryChangesPressed reaches only the
 * container screen, and editAdminRepository is read only by the edit destination.
 */
fun NavGraphBuilder.admin(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    editAdminRepository: EditAdminRepository,
    paddingValues: PaddingValues,
    onRecentDirectoryChangesPressed: () -> Unit,
) {
    // Unlike most destinations, the container gets no snackbar host and instead forwards the
    // recent directory changes callback.
    composable<AdminRoute> {
        AdminContainerScreen(
            paddingValues = paddingValues,
            onNavigate = { route -> navController.navigate(route.route) },
            onNavigateUp = { navController.navigateUp() },
            onRecentDirectoryChangesPressed = onRecentDirectoryChangesPressed,
        )
    }
    composable<AdminAccessRequestsRoute> {
        AccessRequestsScreen(
            paddingValues = paddingValues,
            onNavigate = { route -> navController.navigate(route.route) },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
        )
    }
    composable<AdminInvitesRoute> {
        InvitesScreen(
            paddingValues = paddingValues,
            onNavigate = { route -> navController.navigate(route.route) },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
        )
    }
    composable<AdminUsersRoute> {
        UsersScreen(
            paddingValues = paddingValues,
            onNavigate = { route -> navController.navigate(route.route) },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
        )
    }
    // The exclusion list screen receives no snackbar host, so any messages it reports must go
    // through screens that do.
    composable<AdminExclusionListRoute> {
        ExclusionListScreen(
            paddingValues = paddingValues,
            onNavigate = { route -> navController.navigate(route.route) },
            onNavigateUp = { navController.navigateUp() },
        )
    }
    // If no ViewModelStoreOwner is available from the composition, the let block is skipped and
    // this destination draws nothing. toRoute rebuilds the route object from the back stack
    // entry's arguments, which is how numberId is recovered.
    composable<AdminEditExcludedNumberRoute> { entry ->
        LocalViewModelStoreOwner.current?.let {
            // The number named by the route's numberId comes from the in-memory repository and is
            // handed to the view model factory together with the current store owner.
            EditExcludedNumberScreen(
                viewModel = editExcludedNumberViewModel(
                    number = editAdminRepository.number(
                        id = entry.toRoute<AdminEditExcludedNumberRoute>().numberId,
                    ),
                    storeOwner = it,
                ),
                paddingValues = paddingValues,
                onNavigate = { route -> navController.navigate(route.route) },
                onNavigateUp = { navController.navigateUp() },
                snackbarHostState = snackbarHostState,
            )
        }
    }
    // No onNavigate is passed here, so from this screen the user can only go back up.
    composable<EmailInviteRoute> {
        EmailInviteScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
        )
    }
}
