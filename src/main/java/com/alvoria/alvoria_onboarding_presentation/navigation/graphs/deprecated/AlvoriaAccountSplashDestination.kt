/*
 * Shows the unknown-account-status splash screen as an animated navigation destination. It decodes
 * its route arguments from the back stack, then wires each screen callback to a navigation call
 * that carries the route's feature and gp forward. The view model is scoped to the current
 * ViewModelStoreOwner.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaAuthUnknownAccountStatusRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaNhsLogin
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status.UnknownAlvoriaAccountStatusSplashScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status.unknownAccountStatusSplashViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

@Composable
fun AnimatedContentScope.AlvoriaAccountSplashDestination(
    navController: NavController,
    currentBackStackEntry: NavBackStackEntry,
) {
    // Route arguments are read from the back stack entry of this destination and kept per entry.
    val navRoute: NavRouteAlvoriaAuthUnknownAccountStatus =
        remember(currentBackStackEntry) {
            // getBackStackEntry throws if no entry of this route type is on the back stack, so
            // this destination must only be composed while that route is present.
            navController.getBackStackEntry<NavRouteAlvoriaAuthUnknownAccountStatus>()
                .toRoute<NavRouteAlvoriaAuthUnknownAccountStatus>()
        }
    // Calls inside this block resolve against the receiver returned by AlvoriaFeature.route for
    // the route's feature value.
    with(AlvoriaFeature.route(navRoute.feature)) {
        // With no ViewModelStoreOwner in composition, the screen is skipped and the destination
        // stays empty.
        LocalViewModelStoreOwner.current?.let {
            UnknownAlvoriaAccountStatusSplashScreen(
                viewModel = unknownAccountStatusSplashViewModel(
                    viewModelStoreOwner = it,
                ),
                createAccount = navController.unknownAccountStatusAction1(),
                signInWithNhsSmartcard = navController.unknownAccountStatusAction2(navRoute),
                usePasswordToSignIn = {
                    navController.navigate(
                        NavRouteAlvoriaPasswordLogin(
                            feature = navRoute.feature,
                            gp = navRoute.gp,
                            next = "",
                        ),
                    ) {
                        // Password login is given an empty next value, and its back-stack handling
                        // comes from the receiver's passwordLoginNavOptions.
                        passwordLoginNavOptions()
                    }
                },
                forgottenPassword = {
                    navController.navigate(
                        NavRouteAlvoriaNhsLogin(
                            feature = navRoute.feature,
                            version = navRoute.gp,
                            next = "",
                        ),
                    ) {
                        // Forgotten password goes to NHS login with gp passed as its version, and
                        // this splash route is popped inclusively, so Back does not return here.
                        popUpTo(AlvoriaAuthUnknownAccountStatusRoute) {
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}
