/*
 * Shows the account-created screen. On continue, it records that login is complete and moves on to
 * organisation selection. The feature and GP contact come from the NavRouteCreateAccount arguments
 * read through the NavController, not from routeArguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_onboarding_presentation.sign_up.complete.CreateAlvoriaAccountCompleteScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

internal class CreateAlvoriaAccountCompleteContent(
    private val navController: NavController,
    private val userPreferences: UserPreferences
) : TypesafeRouteWithArguments<NavRouteAlvoriaCreateAccountComplete> {
    @Composable
    override fun AnimatedContentScope.Compose(
        routeArguments: NavRouteAlvoriaCreateAccountComplete,
        entry: NavBackStackEntry
    ) {
        // Cached per back stack entry so recomposition does not read the route arguments again.
        val navArguments = remember(entry) { navController.getRouteArguments<NavRouteCreateAccount>() }
        // This value and gpContact below are remembered without a key, so they keep their first
        // values for this composition.
        val feature = remember { AlvoriaFeature.route(navArguments.feature) }
        // An id of zero or below counts as no GP and later becomes a default GPContact().
        val gpContact = remember { navArguments.gp.takeIf { it.id > 0 } }

        // Popping inclusively removes the complete route too, so going back from organisation
        // selection skips this screen.
        CreateAlvoriaAccountCompleteScreen(
            onContinue = {
                userPreferences.alvoriaLoginCompleted()
                navController.navigate(
                    NavRouteAlvoriaSelectOrganisation(feature.value, auth0SignUp = false, gpContact = gpContact ?: GPContact())
                ) { popUpTo(AlvoriaCreateAccountCompleteRoute) { inclusive = true } }
            },
            onNavigateBack = { navController.navigateUp() }
        )
    }
}
