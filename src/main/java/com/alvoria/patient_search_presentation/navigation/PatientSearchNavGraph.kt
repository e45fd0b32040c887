/*
 * Registers two navigation flows that each pair a patient search screen with a patient details
 * screen. In the first flow, a GP contact from the search route is passed to the details route and
 * to both view models. The second flow runs the same screens inside a nested graph with no GP at
 * all. Messaging actions go back up to the caller's callbacks.
 */
package com.alvoria.patient_search_presentation.navigation

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_domain.model.PatientNavType
import com.alvoria.patient_search_presentation.details.PatientDetailsScreen
import com.alvoria.patient_search_presentation.details.patientDetailsViewModel
import com.alvoria.patient_search_presentation.search.PatientSearchScreen
import com.alvoria.patient_search_presentation.search.patientSearchViewModel
import kotlin.reflect.typeOf

/**
 * Adds the search and details destinations directly to the caller's graph and passes the three
 * callbacks unchanged to both screens.
 */
fun NavGraphBuilder.patientSearch(
    navController: NavController,
    onMessageGp: (patient: Patient) -> Unit,
    onMessageGpUnavailable: () -> Unit,
    onMessagePatient: (patient: Patient) -> Unit,
) {
    // The type map lets the navigation library encode and decode the GPContact argument; without
    // it toRoute could not rebuild gp.
    this.composable<PatientSearchRoute>(
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        // If no ViewModelStoreOwner is provided in composition, the let block is skipped and this
        // destination renders nothing.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            val searchRoute = it.toRoute<PatientSearchRoute>()
            // A GP with an id of zero or less becomes null: id 0 builds a search view model with
            // no GP, while id 12 passes the contact through.
            val historyClearViewModel =
                searchRoute.gp
                    .takeIf { it.id > 0 }
                    .let { patientSearchViewModel(it, storeOwner = viewModelStoreOwner) }
            PatientSearchScreen(
                viewModel = historyClearViewModel,
                onNavigateUp = { navController.navigateUp() },
                onNavigate = { navController.navigate(it.route) },
                onPatientDetails = { patient -> navController.navigate(PatientDetailsRoute(patient, searchRoute.gp)) },
                onMessageGp = { patient -> onMessageGp(patient) },
                onMessageGpUnavailable = onMessageGpUnavailable,
            )
        }
    }
    // This route carries both a Patient and a GPContact, so each one needs its own NavType.
    this.composable<PatientDetailsRoute>(
        typeMap = mapOf(
            typeOf<Patient>() to PatientNavType,
            typeOf<GPContact>() to GPContactNavType,
        )
    ) { navBackStackEntry ->
        val detailsRoute = navBackStackEntry.toRoute<PatientDetailsRoute>()
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            val viewModel =
                detailsRoute.run {
                    // Like the search destination, the contact is null unless its id is above
                    // zero, and the patient is always passed.
                    return@run patientDetailsViewModel(
                        contact = gp.takeIf { it.id > 0 },
                        patient = patient,
                        storeOwner = viewModelStoreOwner
                    )
                }
            PatientDetailsScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() },
                onMessageGp = { patient -> onMessageGp(patient) },
                onMessagePatient = onMessagePatient,
                onMessageGpUnavailable = onMessageGpUnavailable,
            )
        }
    }
}

/**
 * Wraps search and details in a nested graph that starts at the search sub-route, so the whole
 * flow can later be popped as one unit.
 */
fun NavGraphBuilder.patientMessage(
    navController: NavController,
    onMessageGp: (patient: Patient) -> Unit,
    onMessageGpUnavailable: () -> Unit,
    onMessagePatient: (patient: Patient) -> Unit,
) {
    navigation<NavRouteSearchForPatientMessage>(startDestination = SubRoutePatientSearch) {
        composable<SubRoutePatientSearch> {
            // No GP is supplied anywhere in this flow, so both view models are built with a null
            // GP or contact.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                val viewModel = patientSearchViewModel(
                    gp = null,
                    storeOwner = viewModelStoreOwner
                )
                PatientSearchScreen(
                    viewModel = viewModel,
                    onNavigateUp = { navController.navigateUp() },
                    onNavigate = { navController.navigate(it.route) },
                    onPatientDetails = { navController.navigate(SubRoutePatientDetails(it)) },
                    onMessageGp = { patient -> onMessageGp(patient) },
                    onMessageGpUnavailable = onMessageGpUnavailable,
                )
            }
        }
        // This route has no GP field, so Patient is the only type that needs a mapping.
        composable<SubRoutePatientDetails>(
            typeMap = mapOf(
                typeOf<Patient>() to PatientNavType,
            )
        ) { navBackStackEntry ->
            val detailsRoute = navBackStackEntry.toRoute<SubRoutePatientDetails>()
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                PatientDetailsScreen(
                    viewModel = patientDetailsViewModel(
                        contact = null,
                        patient = detailsRoute.patient,
                        storeOwner = viewModelStoreOwner
                    ),
                    onNavigateUp = { navController.navigateUp() },
                    onMessageGp = { patient -> onMessageGp(patient) },
                    onMessagePatient = {
                        // Remove the whole search flow from the back stack, then hand the patient to the caller.
                        navController.popBackStack(
                            route = NavRouteSearchForPatientMessage,
                            inclusive = true,
                        )
                        onMessagePatient(it)
                    },
                    onMessageGpUnavailable = onMessageGpUnavailable,
                )
            }
        }
    }
}
