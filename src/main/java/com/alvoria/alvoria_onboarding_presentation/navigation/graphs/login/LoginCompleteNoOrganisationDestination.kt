package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.login.AlvoriaLoginCompleteNoOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect

/**
 * Splash shown after a login that has no organisation. It leads on to organisation selection.
 */
internal class LoginCompleteNoOrganisationDestination(
    private val paddingValues: PaddingValues,
    private val navController: NavController,
) : ComposableDestination {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        AlvoriaLoginCompleteNoOrganisationSplashScreen(
            paddingValues = paddingValues,
            onNavigateUp = {
                navController.navigateUp()
            },
            onContinue = {
                navController.navigate(
                    route = NavRouteOrganisationSelect(
                        isSignUp = false,
                        isSwitch = false
                    ),
                    ) {
                    // The splash is removed, inclusive, so pressing back from organisation
                    // selection skips it. Neither sign-up nor switch applies to this entry.
                    popUpTo(SubRouteAlvoriaEmailLoginCompleteNoOrganisation) { inclusive = true }
                }
            }
        )
    }
}
