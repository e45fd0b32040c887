/*
 * Registers a nested navigation graph under NavRouteAlvoriaSelectOrganisation that opens on the
 * organisation select screen and has one composable destination per step of the organisation flow.
 * Every destination passes the shared NavController to its screen function, and the screens use it
 * to move between sibling destinations through the handler classes beside this file. Only some
 * screens also receive onComplete and onPatientSearch, which are the callers' hooks for finishing
 * the flow or going on to patient search.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisationNavType
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.exampleWorkspaceNavType
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * Destination for switching or adding organisation
 * Has nested graph for navigation within this feature
 *
 * @param onComplete callback once the user has completed organisation setup
 */
fun NavGraphBuilder.alvoriaOrganisationSelect(
    navController: NavController,
    onPatientSearch: (GPContact) -> Unit,
    onComplete: () -> Unit,
) {
    // Registering GPContactNavType in the graph-level typeMap lets any GPContact field on the
    // graph's route be encoded into and decoded from navigation arguments.
    navigation<NavRouteAlvoriaSelectOrganisation>(
        startDestination = SubRouteOrgSelectAlvoriaSelectOrganisation,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType),
    ) {
        // Organisation Select screen
        composable<SubRouteOrgSelectAlvoriaSelectOrganisation> {
            organisationSelectScreen(navController, onComplete)
        }

        // Search All Organisations screen
        composable<SubRouteOrgSelectAlvoriaSearchAllOrganisations> {
            searchAllOrganisationsScreen(navController, onComplete)
        }

        // Join Workspace Splash screen
        composable<SubRouteOrgSelectAlvoriaJoinWorkspaceSplash>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) {
            // The splash route carries the chosen SelectedOrganisation, so its custom NavType is
            // mapped above; a custom type has no built-in NavType.
            joinWorkspaceSplashScreen(navController)
        }

        // Join Workspace screen
        composable<SubRouteOrgSelectAlvoriaJoinWorkspace>(
            typeMap = mapOf(typeOf<SelectedOrganisation>() to SelectedOrganisationNavType),
        ) {
            // Unlike the splash, this screen also gets onComplete; SelectedOrganisationHandler
            // sends the user here directly when the graph route's isSwitch is true.
            joinWorkspaceScreen(navController, onComplete)
        }

        // Select organisation complete screen
        composable<SubRouteOrgSelectAlvoriaSelectOrganisationComplete> {
            // OrganisationSelectCompleteHandler navigates here only for the MESSAGE_GP and
            // PATIENT_SEARCH features, which is why both callbacks are passed on.
            selectOrganisationCompleteScreen(navController, onPatientSearch, onComplete)
        }

        // Create workspace screen
        composable<SubRouteOrgSelectAlvoriaCreateWorkspace>(
            typeMap =
                mapOf(
                    typeOf<ExampleWorkspace>() to exampleWorkspaceNavType,
                    typeOf<SelectedOrganisation>() to SelectedOrganisationNavType,
                ),
        ) {
            // This route carries both an ExampleWorkspace and a SelectedOrganisation, so each
            // custom type needs its own NavType entry.
            createWorkspaceScreen(navController, onComplete)
        }

        // Request New Organisation screen
        composable<SubRouteOrganisationSelectRequestNewOrganisation> {
            // Reached from RequestNewOrganisationHandler and given no completion callbacks.
            requestNewOrganisationScreen(navController)
        }

        // Requested New Organisation screen
        composable<SubRouteOrganisationSelectRequestedNewOrganisation> {
            // Like the completion screen, this one receives both onPatientSearch and onComplete.
            requestedNewOrganisationScreen(navController, onPatientSearch, onComplete)
        }
    }
}
