/*
 * Registers a nested navigation graph for confirming an account's email, with one screen as its
 * start destination. That screen reads the password and feature arguments from the enclosing
 * graph's route. It then gets a sign-up view model, scoped to the parent graph's entry when there
 * is one, and fills it with the deep-link data before drawing the screen. On success it opens
 * two-factor sign-up in place of itself.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData

/**
 * deepLink is written into the view model each time the screen recomposes, so a null value
 * replaces any link set earlier.
 */
fun NavGraphBuilder.confirmAccount(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    deepLink: AlvoriaVerifyEmailData?,
) {
    navigation<NavRouteConfirmAccount>(
        startDestination = SubRouteConfirmAccount,
    ) {
        composable<SubRouteConfirmAccount>(
            deepLinks = emptyList(),
        ) {
            // The route arguments live on the enclosing graph's back stack entry
            val navRoute = remember(it) {
                navController.getBackStackEntry<NavRouteConfirmAccount>().toRoute<NavRouteConfirmAccount>()
            }

            // Share the view model with the parent graph when there is one
            val parentRoute = it.destination.parent?.route
            val viewModel: AlvoriaSignUpViewModel = if (parentRoute == null) {
                hiltViewModel()
            } else {
                // Remembered per entry so the lookup runs once; the view model is then scoped to
                // the parent entry, so it outlives this screen.
                val parentEntry = remember(it) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(parentEntry)
            }
            viewModel.verifyEmailLink = deepLink
            viewModel.password = navRoute.password
            // The route carries the feature as an Int, which AlvoriaFeature.route turns back into
            // a feature.
            viewModel.feature = AlvoriaFeature.route(navRoute.feature)

            ConfirmAlvoriaEmailScreen(
                viewModel = viewModel,
                onBackClicked = {
                    navController.navigateUp()
                },
                onNavigateToLobby = {
                    navController.navigate(NavRouteTwoFactorAuthSignUp) {
                        // Inclusive pop removes this confirm screen too, so back from two-factor
                        // sign-up does not return here.
                        popUpTo(SubRouteConfirmAccount) {
                            inclusive = true
                        }
                    }
                },
                snackbarHostState = snackbarHostState,
            )
        }
    }
}
