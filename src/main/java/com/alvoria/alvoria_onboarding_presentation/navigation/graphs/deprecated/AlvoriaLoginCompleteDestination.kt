/*
 * Shows the login-complete screen as a navigation destination. Its feature and GP contact are read
 * from the password login route, which must still be on the back stack. One view model and three
 * callback objects are built from the same preferences, controller, feature and contact, so the
 * screen only reports events and this class decides where they lead.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.login.complete.alvoriaLoginCompleteViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * The onSuccess callback is passed only to the organisation-selection handler, and its
 * organisations argument is typed Any?.
 */
internal class AlvoriaLoginCompleteDestination(
        private val navController: NavController,
        private val userPreferences: UserPreferences,
        private val onSuccess: (
                gpContact: GPContact,
                feature: AlvoriaFeature,
                organisations: Any?
        ) -> Unit
) : @Composable (
        AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit
) {

    /**
     * The receiver of the extension function type arrives as the scope parameter, and this body
     * never reads it.
     */
    @Composable
    override fun invoke(
            scope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        // Arguments come from the password login route entry on the back stack
        val loginArgs = remember(backStackEntry) {
            // NavController.getBackStackEntry throws IllegalArgumentException when no matching
            // entry is on the back stack. The lookup reruns only when backStackEntry changes.
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>()
                    .toRoute<NavRouteAlvoriaPasswordLogin>()
        }

        // Without keys, this remember computes the feature once for this composition slot. Later
        // changes to loginArgs do not update it.
        val feature = remember { AlvoriaFeature.route(routeKey = loginArgs.feature) }
        // A GP contact without a positive id counts as absent
        val gpSurgeryContact = remember { if (loginArgs.gp.id > 0) loginArgs.gp else null }

        // When no ViewModelStoreOwner is provided, the destination draws nothing.
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            AlvoriaLoginCompleteScreen(
                    viewModel = alvoriaLoginCompleteViewModel(
                            contact = gpSurgeryContact,
                            feature = feature,
                            viewModelStoreOwner = viewModelStoreOwner
                    ),
                    onNavigate = LoginCompleteNavigate(
                            userPreferences = userPreferences,
                            navController = navController,
                            feature = feature,
                            gpSurgeryContact = gpSurgeryContact
                    ),
                    onSelectOrganisation = LoginCompleteSelectOrganisation(
                            userPreferences = userPreferences,
                            onSuccess = onSuccess,
                            gpSurgeryContact = gpSurgeryContact,
                            feature = feature
                    ),
                    onNavigateUp = LoginCompleteNavigateUp(navController = navController)
            )
        }
    }
}
