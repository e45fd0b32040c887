/*
 * Builds the composable content for the login flow's two-factor code entry destination. It decodes
 * the contact and mobile flag from the code entry route on the back stack. It then creates the
 * code entry view model with isSignUp set to false, scoped to the current ViewModelStoreOwner.
 * When a code is accepted, the result's flags choose the next destination. Every branch clears the
 * back stack up to and including the 2FA register route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteOnboardingSecuritySetup
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Returns content for a navigation destination; if no ViewModelStoreOwner is provided, nothing is
 * drawn.
 */
internal fun twoFactorCodeEntryDestination(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    // The route arguments are read from the code entry entry on the back stack
    val args = remember(entry) {
        // getBackStackEntry throws if this route is not on the back stack, and keying remember on
        // entry decodes the arguments once per entry.
        navController.getBackStackEntry<SubRouteAlvoriaEmailLogin2FASetupCodeEntry>()
            .toRoute<SubRouteAlvoriaEmailLogin2FASetupCodeEntry>()
    }
    LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
        TwoFactorAuthCodeEntryScreen(
            twoFactorAuthCodeEntryViewModel(
                isMobile = args.isMobile,
                contact = args.contact,
                isSignUp = false,
                storeOwner = viewModelStoreOwner,
            ),
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            onNavigateUp = { navController.popBackStack() },
            onComplete = { result ->
                when {
                    // Checked first, so when both flags are set, organisation selection takes
                    // priority over PIN setup.
                    result.requiresOrganisationSelect -> {
                        navController.navigate(SubRouteAlvoriaEmailLoginCompleteNoOrganisation) {
                            // Inclusive also removes the register route, so back cannot return
                            // into 2FA setup.
                            popUpTo(SubRouteAlvoriaEmailLogin2FASetupRegister) {
                                inclusive = true
                            }
                        }
                    }

                    // Reached only when organisation selection is not required.
                    result.requiresSecurityPin -> {
                        navController.navigate(NavRouteOnboardingSecuritySetup) {
                            popUpTo(SubRouteAlvoriaEmailLogin2FASetupRegister) {
                                inclusive = true
                            }
                        }
                    }

                    else -> {
                        // Neither flag is set, so login continues to the setup-complete screen.
                        navController.navigate(SubRouteAlvoriaEmailLogin2FASetupComplete) {
                            popUpTo(SubRouteAlvoriaEmailLogin2FASetupRegister) {
                                inclusive = true
                            }
                        }
                    }
                }
            },
        )
    }
}
