/*
 * Registers the hospital selection destinations on a NavGraphBuilder as type-safe routes, each
 * drawing a screen that shares the same navController, snackbar host and padding. The access flow
 * runs from request access to access requested to access granted. Each of those three destinations
 * reloads its hospital from the repository by the route's hospitalId and builds a view model tied
 * to the current ViewModelStoreOwner. Each forward step pops the step before it, so Back skips
 * finished steps, and completion is reported through onHospitalSelected.
 */
package com.alvoria.hospital_switch_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.hospital_switch_presentation.access_granted.HospitalAccessGrantedScreen
import com.alvoria.hospital_switch_presentation.access_granted.hospitalAccessGrantedViewModel
import com.alvoria.hospital_switch_presentation.access_requested.HospitalAccessRequestedScreen
import com.alvoria.hospital_switch_presentation.access_requested.hospitalAccessRequestedViewModel
import com.alvoria.hospital_switch_presentation.add_hospital.AddHospitalSplashScreen
import com.alvoria.hospital_switch_presentation.favourite.FavouriteHospitalsScreen
import com.alvoria.hospital_switch_presentation.hospital.HospitalSelectScreen
import com.alvoria.hospital_switch_presentation.request_access.HospitalLockedScreen
import com.alvoria.hospital_switch_presentation.request_access.hospitalLockedViewModel

/**
 * onHospitalSelected is called from two places only: the search screen's hospital change and the
 * access-granted screen's success.
 */
fun NavGraphBuilder.hospitalSelect(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    hospitalAccessRepository: HospitalAccessRepository,
    paddingValues: PaddingValues,
    onHospitalSelected: () -> Unit,
) {
    composable<HospitalSearchRoute> {
        // Navigates by the string route carried in the screen's navigation event instead of a
        // typed route object.
        HospitalSelectScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = { navController.navigateUp() },
            onHospitalChanged = onHospitalSelected,
            snackbarHostState = snackbarHostState,
        )
    }

    composable<HospitalRequestAccessRoute> {
        // With no ViewModelStoreOwner in composition, the destination draws nothing rather than
        // building a view model without a scope.
        val owner = LocalViewModelStoreOwner.current ?: return@composable
        val args = it.toRoute<HospitalRequestAccessRoute>()
        // If the repository has no hospital for the id in the route, the destination stays blank.
        val hospital = hospitalAccessRepository.hospital(args.hospitalId) ?: return@composable
        HospitalLockedScreen(
            paddingValues = paddingValues,
            onSuccess = { requestedHospital ->
                navController.navigate(HospitalAccessRequestedRoute(requestedHospital.id)) {
                    // Removes the request-access entry, so a stack of Search, RequestAccess(7)
                    // becomes Search, AccessRequested(7), and Back from the requested screen
                    // returns to search.
                    popUpTo(HospitalRequestAccessRoute(hospital.id)) { inclusive = true }
                }
            },
            onNavigateUp = { navController.navigateUp() },
            viewModel = hospitalLockedViewModel(hospital = hospital, storeOwner = owner),
        )
    }
    composable<HospitalAccessRequestedRoute> {
        // Same guard as the locked screen: no owner means nothing is drawn.
        val owner = LocalViewModelStoreOwner.current ?: return@composable
        val args = it.toRoute<HospitalAccessRequestedRoute>()
        // The hospital is looked up again from the id, not passed from the previous screen, so
        // this entry can be rebuilt from its route alone.
        val hospital = hospitalAccessRepository.hospital(args.hospitalId) ?: return@composable
        HospitalAccessRequestedScreen(
            onSuccess = {
                navController.navigate(HospitalAccessGrantedRoute(hospital.id)) {
                    // Pops up to and including the access-requested entry for this same hospital id,
                    // matched through the route's hospitalId argument.
                    popUpTo(HospitalAccessRequestedRoute(hospital.id)) { inclusive = true }
                }
            },
            onNavigateUp = { navController.navigateUp() },
            viewModel = hospitalAccessRequestedViewModel(
                hospital = hospital,
                storeOwner = owner
            ),
            paddingValues = paddingValues,
        )
    }
    composable<HospitalAccessGrantedRoute> {
        val owner = LocalViewModelStoreOwner.current ?: return@composable
        val args = it.toRoute<HospitalAccessGrantedRoute>()
        // An unknown hospitalId leaves this destination empty, and onHospitalSelected is never
        // reached.
        val hospital = hospitalAccessRepository.hospital(args.hospitalId) ?: return@composable
        HospitalAccessGrantedScreen(
            onSuccess = { onHospitalSelected() },
            onNavigateUp = { navController.navigateUp() },
            viewModel = hospitalAccessGrantedViewModel(hospital = hospital, storeOwner = owner),
            paddingValues = paddingValues,
        )
    }
    composable<DefaultDirectoryRoute> {
        // The favourites list shows here as a full destination, not a modal.
        FavouriteHospitalsScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            onNavigate = { navController.navigate(it.route) },
            isModal = false,
            snackbarHostState = snackbarHostState,
        )
    }
    composable<AddHospitalSplashRoute> {
        // The splash offers only navigate up and has no onward navigation.
        AddHospitalSplashScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
        )
    }
}
