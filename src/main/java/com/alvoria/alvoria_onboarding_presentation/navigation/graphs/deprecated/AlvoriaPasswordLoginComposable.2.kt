package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

class AlvoriaPasswordLoginComposable(
    private val navController: NavController,
    private val onSuccess: (gpContact: GPContact?, feature: AlvoriaFeature, route: Any) -> Unit,
    private val userPreferences: UserPreferences
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The route arguments live on the password login graph entry, not on this destination
        val route = remember(backStackEntry) {
            navController.getBackStackEntry<NavRouteAlvoriaPasswordLogin>().toRoute<NavRouteAlvoriaPasswordLogin>()
        }
        val parsedFeature: AlvoriaFeature = remember { route.feature.let(AlvoriaFeature::route) }
        // A GP id of zero or below means no GP was passed, so onSuccess gets null.
        val parsedGpContact = remember { route.gp.takeIf { it.id > 0L } }
        // An empty handler swallows system back, leaving the screen's own action as the only exit.
        BackHandler {
            // Do nothing - finish the flow
        }
        TwoFactorAuthSetupCompleteScreen {
            if (parsedFeature == AlvoriaFeature.AUTH || parsedFeature == AlvoriaFeature.BANNER) {
                // kick back to caller
                onSuccess(parsedGpContact, parsedFeature, SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete)
            } else {
                // Login is marked complete only here; AUTH and BANNER go to onSuccess without it.
                userPreferences.alvoriaLoginCompleted()
                navController.navigate(SubRouteAlvoriaPasswordLoginComplete) {
                    // The inclusive pop removes this screen, so back from the completion screen
                    // cannot return here.
                    this.popUpTo(SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
