/*
 * Pushes the two-factor verify screen on top of the current entry, with default options and
 * nothing popped.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController

internal class NavigateToTwoFactorVerify(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify,
        )
    }
}
