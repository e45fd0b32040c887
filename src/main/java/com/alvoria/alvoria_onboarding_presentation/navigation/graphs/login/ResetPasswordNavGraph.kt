/*
 * Registers the password reset destination and its success destination on a navigation graph,
 * connecting each screen's callbacks to one shared NavController. The reset screen moves forward
 * to the success screen, and the success screen's continue action navigates up.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.alvoria_onboarding_presentation.password_reset.ResetPasswordScreen
import com.alvoria.alvoria_onboarding_presentation.password_reset.ResetPasswordSuccessScreen

fun NavGraphBuilder.resetPassword(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    composable<ResetAlvoriaPasswordRoute> {
        ResetPasswordScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            onSuccess = {
                navController.navigate(ResetAlvoriaPasswordSuccessRoute) {
                    // Because inclusive is true, the reset screen is removed from the back stack,
                    // so navigating up from the success screen goes back to whatever came before
                    // the reset flow.
                    popUpTo(ResetAlvoriaPasswordRoute) {
                        inclusive = true
                    }
                }
            },
        )
    }

    composable<ResetAlvoriaPasswordSuccessRoute> {
        ResetPasswordSuccessScreen(
            paddingValues = paddingValues,
            onContinue = { navController.navigateUp() },
        )
    }
}
