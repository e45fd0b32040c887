/*
 * Shows the no-organisation login splash inside the scaffold padding. Up simply leaves the splash.
 * Continue opens organisation selection as a plain login, with neither sign-up nor switch set, and
 * drops the splash from the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteNoOrganisationSplashScreen
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect

/**
 * Holds only the scaffold padding and the controller shared with the rest of the login graph, and
 * keeps no state of its own between compositions.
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
        // The screen takes no insets, so the scaffold padding is applied around it here.
        Box(modifier = Modifier.padding(paddingValues)) {
            // onNavigateUp pops just this entry, while onContinue also clears it, so neither path
            // leaves the splash reachable by back from the next screen.
            AlvoriaLoginCompleteNoOrganisationSplashScreen(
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
}
