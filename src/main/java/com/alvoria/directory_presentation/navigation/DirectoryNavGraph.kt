/*
 * Registers the directory section's destinations on a navigation graph, mapping each type-safe
 * route to its screen and routing every screen callback back to the one NavController passed in.
 * Number and email creation and editing each reuse a single edit screen: only the value given to
 * its view model differs, null for creation or the object decoded from the route for editing. All
 * screens get the caller's snackbar host and padding, and directory switching is handed to the
 * onSwitchDirectory callback.
 */
package com.alvoria.directory_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.directory_presentation.edit.email.EditEmailScreen
import com.alvoria.directory_presentation.edit.email.editEmailViewModel
import com.alvoria.directory_presentation.edit.number.EditNumberScreen
import com.alvoria.directory_presentation.edit.number.editNumberViewModel
import com.alvoria.directory_presentation.email.EmailScreen
import com.alvoria.directory_presentation.favourite.FavouritesScreen
import com.alvoria.directory_presentation.select_directory.SelectDirectorySplashScreen
import com.alvoria.email_domain.model.Email
import com.alvoria.email_presentation.EmailNavType
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_presentation.HospitalNumberNavType
import kotlin.reflect.typeOf

fun NavGraphBuilder.directory(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onSwitchDirectory: () -> Unit,
) {

    composable<CreateNumberRoute> {
        // With no ViewModelStoreOwner in the composition, the destination returns early and draws
        // nothing, since the view model helper needs an owner to scope to.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return@composable
        // Passing number = null puts the shared edit screen in create mode; the edit destination
        // below passes the number taken from its route instead.
        EditNumberScreen(
            viewModel = editNumberViewModel(
                storeOwner = viewModelStoreOwner,
                number = null,
            ),
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
        )
    }

    // The typeMap tells navigation how to write a HospitalNumber into the back stack arguments and
    // read it back, so the route can carry that custom type.
    composable<EditNumberRoute>(
        typeMap = mapOf(typeOf<HospitalNumber>() to HospitalNumberNavType),
    ) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return@composable
        // toRoute rebuilds EditNumberRoute from this entry's arguments, which relies on the
        // HospitalNumberNavType mapping declared above.
        val route = it.toRoute<EditNumberRoute>()
        EditNumberScreen(
            viewModel = editNumberViewModel(
                storeOwner = viewModelStoreOwner,
                number = route.number,
            ),
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
        )
    }

    composable<FavouriteNumbersRoute> {
        // Screens hand back a destination object, and its route is navigated to as-is.
        FavouritesScreen(
            paddingValues = paddingValues,
            onNavigate = {
                navController.navigate(it.route)
            },
            onNavigateUp = {
                navController.navigateUp()
            },
            onSwitchDirectory = onSwitchDirectory
        )
    }

    composable<EmailsRoute> {
        EmailScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onNavigate = {
                navController.navigate(it.route)
            },
            onNavigateUp = {
                navController.navigateUp()
            },
            onSwitchDirectory = onSwitchDirectory,
        )
    }

    // Uses the same null-means-create convention as the number destinations.
    composable<CreateEmailRoute> {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return@composable
        EditEmailScreen(
            viewModel = editEmailViewModel(
                storeOwner = viewModelStoreOwner,
                email = null,
            ),
            onNavigate = { navController.navigate(it.route) { popUpTo(EmailsRoute) } },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
        )
    }

    // Email needs its own NavType for the same reason HospitalNumber does above.
    composable<EditEmailRoute>(
        typeMap = mapOf(typeOf<Email>() to EmailNavType),
    ) {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: return@composable
        val route = it.toRoute<EditEmailRoute>()
        EditEmailScreen(
            viewModel = editEmailViewModel(
                storeOwner = viewModelStoreOwner,
                email = route.email,
            ),
            onNavigate = { navController.navigate(it.route) { popUpTo(EmailsRoute) } },
            onNavigateUp = { navController.navigateUp() },
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
        )
    }

    composable<SelectHospitalDirectoryRoute> {
        SelectDirectorySplashScreen(
            paddingValues = paddingValues,
            onContinue = {
                navController.popBackStack()
                onSwitchDirectory()
            },
            onNavigateUp = {
                navController.navigateUp()
            },
        )
    }
}
