/*
 * Runs when the PIN block screen completes: it goes to the route's success destination or pops the
 * PIN screen, then reports the passed check to the activity's view model.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.alvoria.security_presentation.pin.navigation.NavRouteSecurityPinBlock

internal class SecurityPinBlockHandler(
    private val navController: NavHostController,
    private val activity: MainActivity,
) : (NavRouteSecurityPinBlock) -> Unit {
    override fun invoke(route: NavRouteSecurityPinBlock) {
        // The literal string "NullNavRoute" marks that there is no follow-up destination.
        if (route.successRoute != "NullNavRoute") {
            navController.navigate(
                route.successRoute,
                navOptions {
                    launchSingleTop = true
                    // Popping the PIN route inclusively keeps back from returning to it.
                    popUpTo(route) {
                        inclusive = true
                    }
                },
            )
        } else {
            navController.popBackStack(route, true)
        }

        // Runs on both branches, after navigation.
        activity.viewModel.passedSecurityCheck()
    }
}
