/*
 * Registers a nested navigation graph for confirming a new account's email, with one destination
 * as its start. That destination reads the password and feature from the graph's route, pushes
 * them and the optional deep link into the sign-up view model, and shows the confirmation screen.
 * On success it moves to one of two two-factor routes and drops the whole confirmation graph from
 * the back stack.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.extensions.sharedViewModel

internal fun NavGraphBuilder.confirmAccount(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    deepLink: AlvoriaVerifyEmailData?,
) = navigation<NavRouteConfirmAccount>(
    startDestination = SubRouteConfirmAccount,
) {
    composable<SubRouteConfirmAccount>(
        enterTransition = null,
        exitTransition = null,
        popEnterTransition = null,
        popExitTransition = null,
        sizeTransform = null,
    ) { backStackEntry ->
        // The route arguments live on the enclosing graph's back stack entry
        val args =
            remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteConfirmAccount>().toRoute<NavRouteConfirmAccount>()
            }
        // Taken through the extension with the nav controller, so the instance depends on that
        // helper's scoping rules.
        val alvoriaSignUpViewModel = backStackEntry.sharedViewModel<AlvoriaSignUpViewModel>(navController)
        // These setters sit in the composable body, so they run again on every recomposition, not
        // just once.
        alvoriaSignUpViewModel.setVerifyEmailLink(deepLink)
        alvoriaSignUpViewModel.setPassword(args.password)
        alvoriaSignUpViewModel.feature = AlvoriaFeature.route(args.feature)
        ConfirmAlvoriaEmailScreen(
            viewModel = alvoriaSignUpViewModel,
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            onNavigateUp = {
                navController.navigateUp()
            },
            onSuccess = { onboardingStatus ->
                navController.navigate(
                    if (onboardingStatus.twoFactorAuthSetup) {
                        // A true twoFactorAuthSetup means two-factor auth already exists, so the
                        // user goes to verify it; false leads to setting it up.
                        NavRouteTwoFactorAuthVerify
                    } else {
                        NavRouteTwoFactorAuthSignUp
                    },
                ) {
                    // The route is rebuilt from the same args so it matches the graph's entry;
                    // inclusive removes that entry too, so back does not return here.
                    popUpTo(NavRouteConfirmAccount(args.password, args.feature)) {
                        inclusive = true
                    }
                }
            },
            snackbarHostState = snackbarHostState,
        )
    }
}
