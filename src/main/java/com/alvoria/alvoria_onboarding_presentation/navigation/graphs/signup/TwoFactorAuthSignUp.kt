/*
 * Builds two nested navigation graphs for two-factor authentication during sign-up, each running
 * from a start screen through code entry to a completion screen. The shared NavController moves
 * between destinations only through the screens' callbacks, while the padding and progress header
 * state passed in are handed unchanged to every screen. Both graphs finish by navigating to
 * HealthcareRoleSelectOnboardingRoute and popping their own graph, so back from role selection
 * cannot reach a 2FA screen. Code entry screens create their view model in the current
 * ViewModelStoreOwner.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashScreen
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Register flow: the setup screen leads either to code entry for the chosen contact or, through
 * on2FASetupAlready, to a splash and verify screen, and both branches converge on
 * SubRouteTwoFactorAuthComplete.
 */
fun NavGraphBuilder.twoFactorAuthSignUp(
    navController: NavController,
    paddingValues: PaddingValues,
    onboardingProgressState: ProgressHeaderState,
) {
    navigation<NavRouteTwoFactorAuthSignUp>(startDestination = SubRouteTwoFactorAuthSignUpRegister) {
        // With system back consumed, this screen is left only through its own onNavigateUp or its
        // two forward callbacks.
        composable<SubRouteTwoFactorAuthSignUpRegister> {
            // Swallow system back presses on this screen
            BackHandler {}
            TwoFactorAuthSetupScreen(
                onboardingProgressState = onboardingProgressState,
                paddingValues = paddingValues,
                isOnboarding = true,
                onNavigateUp = { navController.navigateUp() },
                onComplete = { isMobile, to ->
                    navController.navigate(
                        SubRouteTwoFactorAuthSignUpCodeEntry(isMobile, to),
                    )
                },
                on2FASetupAlready = { navController.navigate(SubRouteTwoFactorVerifySplash) },
            )
        }

        // The isMobile and contact values picked on the setup screen arrive here as typed route
        // arguments.
        composable<SubRouteTwoFactorAuthSignUpCodeEntry> { navBackStackEntry ->
            val route = remember(navBackStackEntry) {
                // Keyed on the back stack entry so the route is decoded once per entry rather than
                // on every recomposition.
                navBackStackEntry.toRoute<SubRouteTwoFactorAuthSignUpCodeEntry>()
            }
            // If no owner is present in composition, nothing is drawn; otherwise the view model is
            // created in that owner's store.
            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->
                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(
                        isMobile = route.isMobile,
                        contact = route.contact,
                        isSignUp = true,
                        storeOwner = vmStoreOwner,
                    ),
                    onboardingProgressState = onboardingProgressState,
                    paddingValues = paddingValues,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = { navController.navigate(SubRouteTwoFactorAuthComplete) },
                )
            }
        }

        composable<SubRouteTwoFactorAuthComplete> {
            // Back is consumed so the user cannot return to code entry once setup has finished.
            BackHandler {}
            TwoFactorAuthSetupCompleteScreen(
                onboardingProgressState = onboardingProgressState,
                isOnboarding = true,
                paddingValues = paddingValues,
                onContinue = {
                    navController.navigate(HealthcareRoleSelectOnboardingRoute) {
                        // Inclusive pop removes the whole register graph, setup screen included,
                        // before role selection is shown.
                        popUpTo(NavRouteTwoFactorAuthSignUp) {
                            inclusive = true
                        }
                    }
                },
            )
        }

        // Reached only from on2FASetupAlready; with no BackHandler here, back returns to the setup
        // screen.
        composable<SubRouteTwoFactorVerifySplash> {
            TwoFactorAuthSplashScreen(
                isSignUp = true,
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() },
                onContinue = { navController.navigate(SubRouteTwoFactorVerify) },
            )
        }

        // Unlike the route-based code entry, this passes a fixed isMobile of false and an empty
        // contact, so no route arguments are read.
        composable<SubRouteTwoFactorVerify> {
            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->

                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(
                        isMobile = false,
                        contact = "",
                        isSignUp = true,
                        storeOwner = vmStoreOwner,
                    ),
                    onboardingProgressState = onboardingProgressState,
                    paddingValues = paddingValues,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = {
                        navController.navigate(SubRouteTwoFactorAuthComplete)
                    },
                )
            }
        }
    }
}

/**
 * Standalone verify flow of splash, code entry and completion, mirroring the already-set-up branch
 * above but with its own completion destination and its own graph root to pop.
 */
fun NavGraphBuilder.twoFactorAuthSignUpVerify(
    navController: NavController,
    paddingValues: PaddingValues,
    onboardingProgressState: ProgressHeaderState,
) {
    navigation<NavRouteTwoFactorAuthVerify>(startDestination = SubRouteTwoFactorAuthVerifySplash) {
        // No BackHandler, so system back pops this start destination to whatever entry preceded
        // the graph.
        composable<SubRouteTwoFactorAuthVerifySplash> {
            TwoFactorAuthSplashScreen(
                isSignUp = true,
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() },
                onContinue = { navController.navigate(SubRouteTwoFactorAuthVerifyVerify) },
            )
        }

        // Same view model arguments as SubRouteTwoFactorVerify; only the completion target
        // differs.
        composable<SubRouteTwoFactorAuthVerifyVerify> {
            LocalViewModelStoreOwner.current?.let { vmStoreOwner ->

                TwoFactorAuthCodeEntryScreen(
                    viewModel = twoFactorAuthCodeEntryViewModel(
                        isMobile = false,
                        contact = "",
                        isSignUp = true,
                        storeOwner = vmStoreOwner,
                    ),
                    onboardingProgressState = onboardingProgressState,
                    paddingValues = paddingValues,
                    onNavigateUp = { navController.navigateUp() },
                    onComplete = {
                        navController.navigate(SubRouteTwoFactorAuthVerifyComplete)
                    },
                )
            }
        }

        composable<SubRouteTwoFactorAuthVerifyComplete> {
            // Back is consumed for the same reason as on the register graph's completion screen.
            BackHandler {}
            TwoFactorAuthSetupCompleteScreen(
                onboardingProgressState = onboardingProgressState,
                isOnboarding = true,
                paddingValues = paddingValues,
                onContinue = {
                    navController.navigate(HealthcareRoleSelectOnboardingRoute) {
                        // Pops this graph's own root, NavRouteTwoFactorAuthVerify, so only entries
                        // of the verify flow are cleared before role selection.
                        popUpTo(NavRouteTwoFactorAuthVerify) {
                            inclusive = true
                        }
                    }
                },
            )
        }
    }
}
