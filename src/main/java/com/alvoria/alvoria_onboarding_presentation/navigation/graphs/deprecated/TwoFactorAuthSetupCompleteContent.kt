/*
 * Shows the setup-complete screen with back presses swallowed. Its trailing callback moves to the
 * create-account-complete route and pops up to and including the register sub-route, clearing the
 * two-factor setup steps from the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen

@Composable
internal fun AnimatedContentScope.TwoFactorAuthSetupCompleteContent(
    navController: NavController
) {
    // Back presses are ignored on this screen
    BackHandler { }

    TwoFactorAuthSetupCompleteScreen {
        navController.navigate(AlvoriaCreateAccountCompleteRoute) {
            popUpTo(SubRouteCreateAccountTwoFactorAuthSetupRegister) { inclusive = true }
        }
    }
}
