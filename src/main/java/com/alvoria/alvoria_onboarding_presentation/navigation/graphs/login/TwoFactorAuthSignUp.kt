/*
 * Builds the nested two-factor sign-up navigation flow: a setup screen, then code entry, then a
 * completion screen. The setup screen passes isMobile and contact into the code entry route. The
 * code entry destination reads them back from its back stack entry and builds a view model with
 * isSignUp set to true. On success the flow moves to the completion screen, which leaves the flow
 * for organisation selection.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute

import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen

/**
 * Every callback in the graph acts on this navController, so it must be the controller that hosts
 * this graph.
 */
fun NavGraphBuilder.twoFactorAuthSignUp(navController: NavController) {
    // Navigating to NavRouteTwoFactorAuthSignUp always lands on the register destination first.
    navigation<NavRouteTwoFactorAuthSignUp>(
        startDestination = SubRouteTwoFactorAuthSignUpRegister,
    ) {
        composable<SubRouteTwoFactorAuthSignUpRegister> {
            // Code entry is pushed on top of register, so register stays on the back stack for the
            // pop-back callbacks below.
            TwoFactorAuthSetupScreen(
                navigateUp = {
                    navController.navigateUp()
                },
                navigateToCodeEntry = { isMobile, contact ->
                    navController.navigate(
                        SubRouteTwoFactorAuthSignUpCodeEntry(
                            isMobile = isMobile,
                            contact = contact,
                        ),
                    )
                },
            )
        }

        composable<SubRouteTwoFactorAuthSignUpCodeEntry> { backStackEntry ->
            // Arguments are read from the code entry destination on the controller's back stack
            val args: SubRouteTwoFactorAuthSignUpCodeEntry = remember(backStackEntry) {
                // Keyed on backStackEntry, this lookup and decode run again only when the entry
                // changes, not on every recomposition.
                navController.getBackStackEntry<SubRouteTwoFactorAuthSignUpCodeEntry>()
                    .toRoute<SubRouteTwoFactorAuthSignUpCodeEntry>()
            }
            // When no ViewModelStoreOwner is provided, nothing is composed for this destination.
            LocalViewModelStoreOwner.current?.also {
                // Both the back-to-register and validation-error callbacks pop to register with
                // inclusive false. This drops code entry and shows register again.
                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(
                        isMobile = args.isMobile,
                        contact = args.contact,
                        isSignUp = true,
                        storeOwner = it,
                    ),
                    onActionButtonClick = { navController.navigateUp() },
                    navigateBackToRegister = {
                        navController.popBackStack<SubRouteTwoFactorAuthSignUpRegister>(
                            inclusive = false,
                        )
                    },
                    onVerificationSuccess = {
                        navController.navigate(
                            SubRouteTwoFactorAuthComplete,
                        )
                    },
                    onValidationError = {
                        navController.popBackStack<SubRouteTwoFactorAuthSignUpRegister>(
                            inclusive = false,
                        )
                    },
                )
            }
        }

        composable<SubRouteTwoFactorAuthComplete> {
            // The empty handler consumes the system back press, so the user cannot return to code
            // entry after verifying.
            BackHandler {
                // Prevent back when we are on the success route
            }
            TwoFactorAuthSetupCompleteScreen {
                navController.navigate(NavRouteOrganisationSelect(true, false)) {
                    // Popping up to the graph route also removes the register, code entry and
                    // complete entries. A back press from organisation select therefore leaves the
                    // sign-up flow.
                    popUpTo(NavRouteTwoFactorAuthSignUp) {
                        inclusive = true // clears signup graph from the nav stack
                    }
                }
            }
        }
    }
}
