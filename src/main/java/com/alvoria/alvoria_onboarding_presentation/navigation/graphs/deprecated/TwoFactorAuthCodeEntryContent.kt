/*
 * Renders the two-factor code entry screen within account creation. It reads isMobile and contact
 * from the code-entry route on the back stack and builds the screen's view model against the
 * current ViewModelStoreOwner. It then wires two action objects that hold the NavController, plus
 * two lambdas that both open the setup-complete destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel

@Composable
internal fun AnimatedContentScope.TwoFactorAuthCodeEntryContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry
) {
    // The arguments are read from the code entry destination on the back stack
    val route: SubRouteCreateAccountTwoFactorAuthSetupCodeEntry = remember(backStackEntry) {
        // getBackStackEntry throws IllegalArgumentException when no code-entry destination is on
        // the back stack, and remember keyed on backStackEntry redoes this lookup only when the
        // entry changes.
        navController.getBackStackEntry<SubRouteCreateAccountTwoFactorAuthSetupCodeEntry>()
            .toRoute<SubRouteCreateAccountTwoFactorAuthSetupCodeEntry>()
    }
    val owner = LocalViewModelStoreOwner.current

    // With no owner in scope, nothing is drawn.
    if (owner != null) {
        val vm = twoFactorAuthCodeEntryViewModel(
            route.isMobile,
            route.contact,
            "",
            owner
        )
        TwoFactorAuthCodeEntryScreen(
            vm,
            TwoFactorAuthCodeEntryAction1(
                navController
            ),
            TwoFactorAuthCodeEntryAction2(
                navController
            ),
            {
                // Neither lambda pops anything, so code entry stays on the back stack beneath
                // setup complete.
                navController.navigate(
                    SubRouteCreateAccountTwoFactorAuthSetupComplete
                )
            },
            {
                navController.navigate(
                    SubRouteCreateAccountTwoFactorAuthSetupComplete
                )
            }
        )
    }
}
