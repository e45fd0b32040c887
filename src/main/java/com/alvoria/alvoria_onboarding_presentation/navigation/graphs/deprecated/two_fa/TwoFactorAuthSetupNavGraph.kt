/*
 * Registers a nested navigation graph for two-factor setup that runs the register, code-entry and
 * completion screens in that order. The register screen passes a mobile flag and a contact into
 * the code-entry route as typed arguments. The code-entry destination decodes them to build its
 * view model. Completing, verifying or timing out all open the completion screen and drop the
 * earlier steps. Finishing there pops the whole graph.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.two_fa

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen

fun NavGraphBuilder.twoFactorAuthSetup(
    navController: NavController
) {
    navigation<NavRouteTwoFactorAuthSetup>(
        startDestination = SubRouteTwoFactorAuthSetupRegister
    ) {

        // This is the start destination, so it is the first screen shown whenever the graph is
        // entered.
        composable<SubRouteTwoFactorAuthSetupRegister> {
            TwoFactorAuthSetupScreen(
                onBack = {
                    navController.navigateUp()
                },
                onContinue = { isMobile, contact ->
                    navController.navigate(
                        SubRouteTwoFactorAuthSetupCodeEntry(
                            isMobile = isMobile,
                            contact = contact
                        )
                    )
                }
            )
        }

        composable<SubRouteTwoFactorAuthSetupCodeEntry> { backStackEntry ->
            val route = remember(backStackEntry) {
                // This takes the topmost back-stack entry for this route type and decodes its
                // arguments. Keying remember on the entry decodes them once per entry, not on
                // every recomposition.
                navController.getBackStackEntry<SubRouteTwoFactorAuthSetupCodeEntry>()
                    .toRoute<SubRouteTwoFactorAuthSetupCodeEntry>()
            }
            val viewModelStoreOwner = LocalViewModelStoreOwner.current

            // If no ViewModelStoreOwner is provided, the view model cannot be scoped, so this
            // destination draws nothing.
            viewModelStoreOwner?.let {
                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(
                        isMobile = route.isMobile,
                        contact = route.contact,
                        cachedCode = "",
                        viewModelStoreOwner = viewModelStoreOwner
                    ),
                    onBack = {
                        navController.navigateUp()
                    },
                    onComplete = {
                        navController.navigate(SubRouteTwoFactorAuthSetupComplete) {
                            // Popping up to the register step inclusively removes both register
                            // and code entry. Back from the completion screen then cannot return
                            // to the code screen.
                            popUpTo(SubRouteTwoFactorAuthSetupRegister) { inclusive = true }
                        }
                    },
                    onVerified = {
                        navController.navigate(SubRouteTwoFactorAuthSetupComplete) {
                            popUpTo(SubRouteTwoFactorAuthSetupRegister) { inclusive = true }
                        }
                    },
                    onTimeout = {
                        navController.navigate(SubRouteTwoFactorAuthSetupComplete) {
                            popUpTo(SubRouteTwoFactorAuthSetupRegister) { inclusive = true }
                        }
                    }
                )
            }
        }

        composable<SubRouteTwoFactorAuthSetupComplete> {
            BackHandler(enabled = false) {

            }
            // onDone pops the graph's own route inclusively, leaving the user on whatever
            // destination preceded the setup flow.
            TwoFactorAuthSetupCompleteScreen(
                onDone = {
                    navController.popBackStack(NavRouteTwoFactorAuthSetup, inclusive = true)
                }
            )
        }
    }
}
