/*
 * Sends a chosen organisation to the next step, passing it as the route argument of whichever join
 * destination is picked.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

internal class SelectedOrganisationHandler(
    private val args: NavRouteAlvoriaSelectOrganisation,
    private val navController: NavController,
) : (SelectedOrganisation) -> Unit {
    override fun invoke(org: SelectedOrganisation) {
        // isSwitch comes from the graph's own route arguments. When it is true, the splash is
        // skipped and the join workspace screen opens directly; otherwise the join workspace
        // splash is shown first.
        if (args.isSwitch) {
            navController.navigate(SubRouteOrgSelectAlvoriaJoinWorkspace(org))
        } else {
            navController.navigate(SubRouteOrgSelectAlvoriaJoinWorkspaceSplash(org))
        }
    }
}
