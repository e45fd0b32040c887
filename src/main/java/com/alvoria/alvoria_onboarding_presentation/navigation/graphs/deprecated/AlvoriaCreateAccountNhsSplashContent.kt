/*
 * Shows the NHS splash screen in the create-account flow inside an animated navigation
 * destination. Back goes up one level, and continue opens NHSSignUpRoute.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NHSSignUpRoute
import com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash.CreateAlvoriaAccountNhsSplashScreen

internal class AlvoriaCreateAccountNhsSplashContent(
    private val navController: NavController,
) {
    /**
     * As an operator extension on AnimatedContentScope, an instance in that scope can be called
     * like a composable content lambda that takes the back stack entry.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) =
        CreateAlvoriaAccountNhsSplashScreen(
            onBackClick = { navController.navigateUp() },
            onContinueClick = { navController.navigate(NHSSignUpRoute) }
        )
}
