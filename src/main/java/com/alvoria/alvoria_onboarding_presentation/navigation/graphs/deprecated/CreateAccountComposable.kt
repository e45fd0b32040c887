/*
 * Shows the NHS login screen as a navigation destination and wires its callbacks to the navigation
 * action objects in this package. It reads the route arguments from the back stack and derives an
 * optional GP from them. It then builds the login view model from the current view model store
 * owner. The screen receives the navigate-up, secondary, tertiary, feature and complete-account
 * actions together with the shared snackbar state.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.login.nhs.form.NHSLoginScreen
import com.alvoria.alvoria_onboarding_presentation.login.nhs.form.nhsLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

internal class CreateAccountComposable(
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState
) : @Composable (
    AnimatedContentScope,
    NavBackStackEntry
) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Arguments are read from the latest create-account entry on the back stack
        val args = remember(entry) {
            // This throws if no create-account entry is on the back stack. Keying on entry
            // re-reads the arguments when the destination entry changes.
            navController.getBackStackEntry<NavRouteCreateAccount>().toRoute<NavRouteCreateAccount>()
        }
        // Only a GP with a real id is passed on
        val gp = remember {
            // A GP id of 0 or below gives null, so the actions treat the GP as absent; an id of 7
            // passes the GP on.
            if (args.gp.id > 0) args.gp
            else null
        }
        // Nothing is drawn when no view model store owner is provided.
        LocalViewModelStoreOwner.current?.let {
            NHSLoginScreen(
                nhsLoginViewModel(
                    "",
                    true,
                    AlvoriaFeature.route(args.feature),
                    it
                ),
                NavigateUpAction(navController),
                NhsLoginSecondaryAction(args, navController, gp),
                NhsLoginTertiaryAction(args, navController, gp),
                CreateAccountFeatureNavigation(args, navController, gp),
                NavigateToCompleteAccount(navController),
                snackbarHostState
            )
        }
    }
}
