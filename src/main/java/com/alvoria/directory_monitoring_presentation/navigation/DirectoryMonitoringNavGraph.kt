/*
 * Registers two destinations on the navigation graph: the directory modifications list, and a
 * detail screen for a single modified number. Both screens share the caller's padding and edit
 * callback, and both go back through navController.navigateUp.
 */
package com.alvoria.directory_monitoring_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.directory_monitoring_presentation.directory_modifications.DirectoryModificationsScreen
import com.alvoria.directory_monitoring_presentation.modified_number.ModifiedNumberScreen
import com.alvoria.directory_monitoring_presentation.modified_number.modifiedNumberViewModel
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.ModifiedNumber
import com.alvoria.number_presentation.ModifiedNumberNavType
import kotlin.reflect.typeOf

/**
 * As an extension on NavGraphBuilder, it is called inside a NavHost builder, and the one
 * navController handles forward and back moves for both destinations.
 */
fun NavGraphBuilder.directoryMonitoring(
    navController: NavController,
    onEditNumber: (HospitalNumber) -> Unit,
    paddingValues: PaddingValues,
) {
    composable<DirectoryModificationsRoute> {
        // onNavigate hands whatever route object the screen supplies straight to
        // navController.navigate.
        DirectoryModificationsScreen(
            paddingValues = paddingValues,
            onEditNumber = onEditNumber,
            onNavigate = { navController.navigate(it) },
            onNavigateUp = { navController.navigateUp() },
        )
    }

    // The typeMap lets toRoute rebuild the ModifiedNumber property from back stack arguments
    // through ModifiedNumberNavType, since a non-primitive property type needs its own NavType to
    // be read.
    composable<ModifiedNumberRoute>(
        typeMap = mapOf(
            typeOf<ModifiedNumber>() to ModifiedNumberNavType,
        ),
    ) { entry ->
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            val route: ModifiedNumberRoute = entry.toRoute()

            // Drawn only when a LocalViewModelStoreOwner is present, otherwise the destination
            // shows nothing; the view model is built for the decoded route.number under that
            // owner.
            ModifiedNumberScreen(
                viewModel = modifiedNumberViewModel(
                    number = route.number,
                    storeOwner = viewModelStoreOwner,
                ),
                paddingValues = paddingValues,
                onEditNumber = onEditNumber,
                onNavigateUp = { navController.navigateUp() },
            )
        }
    }
}
