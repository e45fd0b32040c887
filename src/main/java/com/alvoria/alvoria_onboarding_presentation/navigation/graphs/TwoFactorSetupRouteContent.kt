package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen

internal class TwoFactorSetupRouteContent(
    private val navController: NavController,
) : @Composable
AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back leaves setup via navigateUp. Code entry is pushed without popping anything, so
        // going back from it returns here. The mobile flag and contact travel in the route.
        TwoFactorAuthSetupScreen(
            onBack = { navController.navigateUp() },
            onCodeEntry = { isMobile, contact ->
                val route = SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry(
                    isMobile,
                    contact,
                )
                navController.navigate(route)
            }
        )
    }
}
