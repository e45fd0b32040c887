/*
 * Wraps navigation to the two-factor splash screen as a no-argument function, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

class NavigateToTwoFactorSplash(private val navController: NavController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash
        ) {
            // Remove the login page from the back stack
            popUpTo(SubRouteAlvoriaPasswordLoginLogin) {
                inclusive = true
            }
        }
    }
}
