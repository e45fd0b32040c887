/*
 * Composable content for the join-workspace destination. It decodes the organisation route and the
 * join-workspace route from their back stack entries, resolves the selected feature, and renders
 * JoinWorkspaceScreen wired to the callback classes in this package. Both back actions navigate
 * up. Feature completion branches through FeatureSelectedAction, and the create action opens the
 * create-workspace route. Nothing is rendered when there is no ViewModelStoreOwner, because the
 * view model is created against that owner.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceScreen
import com.alvoria.alvoria_onboarding_presentation.workspace.join.joinWorkspaceViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

internal class JoinWorkspaceContent(
    private val navController: NavController,
    private val onComplete: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Both routes are decoded from their own entries on the back stack
        val organisation =
            remember(entry) {
                // getBackStackEntry throws if no NavRouteAlvoriaSelectOrganisation entry is on the
                // back stack, so this destination must sit inside that graph. The lookup reruns
                // only when entry changes.
                navController
                    .getBackStackEntry<NavRouteAlvoriaSelectOrganisation>()
                    .toRoute<NavRouteAlvoriaSelectOrganisation>()
            }

        val workspace =
            remember(entry) {
                navController
                    .getBackStackEntry<SubRouteOrgSelectAlvoriaJoinWorkspace>()
                    .toRoute<SubRouteOrgSelectAlvoriaJoinWorkspace>()
            }

        // Maps the stored feature value back to an AlvoriaFeature, which later decides between the
        // organisation-complete route and onComplete.
        val feature = AlvoriaFeature.route(organisation.feature)
        val owner = LocalViewModelStoreOwner.current

        owner?.let {
            JoinWorkspaceScreen(
                joinWorkspaceViewModel(
                    workspace.selectedOrganisation,
                    it,
                ),
                false,
                OrganisationSelectBack(navController = navController),
                FeatureSelectedAction(feature, navController, onComplete),
                OrganisationCreateBack(navController),
                CreateWorkspaceNavigation(navController),
                NavigateEventHandler(navController),
            )
        }
    }
}
