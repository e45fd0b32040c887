/*
 * Turns an OrganisationSelectUiEvent.Navigate into navigation to the route that the event carries.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectUiEvent

internal class OrganisationSelectNavigateHandler(
    private val navController: NavController,
) : (OrganisationSelectUiEvent.Navigate) -> Unit {

    override fun invoke(event: OrganisationSelectUiEvent.Navigate) {
        navController.navigate(event.route) {
            // Popping up to and including the graph route clears the whole organisation graph from
            // the back stack, so pressing back from the new route cannot return into it.
            popUpTo(NavRouteAlvoriaSelectOrganisation) {
                inclusive = true
            }
        }
    }
}
