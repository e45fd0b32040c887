/*
 * Registers a nested two-step navigation graph on the builder, taking the user from a splash
 * screen to a code-entry screen. Splash's continue action pushes the verify destination, and back
 * on either screen calls navigateUp. On the verify screen, completing, cancelling or succeeding
 * all pop the whole graph at once, so the caller gets control back.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.two_fa

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashScreen

fun NavGraphBuilder.twoFactorAuth(navController: NavController) {
    // Because the start destination is the splash route, navigating to NavRouteTwoFactorAuth
    // always shows splash first.
    navigation<NavRouteTwoFactorAuth>(
        startDestination = SubRouteTwoFactorAuthSplash
    ) {
        composable<SubRouteTwoFactorAuthSplash> {
            TwoFactorAuthSplashScreen(
                onBackClick = {
                    navController.navigateUp()
                },
                onContinueClick = {
                    navController.navigate(route = SubRouteTwoFactorAuthVerify)
                }
            )
        }

        composable<SubRouteTwoFactorAuthVerify> {
            // If there is no current ViewModelStoreOwner, the let block is skipped and this
            // destination draws nothing.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(false, "", "", viewModelStoreOwner),
                    onBackClick = {
                        navController.navigateUp()
                    },
                    onComplete = {
                        navController.popBackStack(
                            NavRouteTwoFactorAuth,
                            inclusive = true
                        )
                    },
                    onCancel = {
                        navController.popBackStack(
                            NavRouteTwoFactorAuth,
                            inclusive = true
                        )
                    },
                    onSuccess = { _ ->
                        navController.popBackStack(
                            NavRouteTwoFactorAuth,
                            inclusive = true
                        )
                    }
                )
            }
        }
    }
}
