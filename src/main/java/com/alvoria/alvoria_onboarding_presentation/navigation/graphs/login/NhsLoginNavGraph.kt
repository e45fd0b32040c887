/*
 * Registers a nested NHS login flow made of a login screen followed by an optional
 * terms-of-service screen. The flow's email argument lives on the outer NavRouteNhsLogin entry,
 * and both screens read it from there. Each screen checks the flags on its result in a fixed
 * order. The first flag that is true picks the next destination and how much of the back stack to
 * pop. If no flag is true, the caller's onSuccess is invoked.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteNotificationPromptOnboarding
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteOnboardingSecuritySetup
import com.alvoria.alvoria_onboarding_presentation.sign_up.terms.TermsOfServiceScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.nhs_auth_presentation.login.NHSLoginScreen
import com.alvoria.nhs_auth_presentation.login.nhsLoginViewModel

fun NavGraphBuilder.nhsLogin(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onSuccess: () -> Unit,
) {
    // The graph entry must stay on the back stack while either screen is showing, because both
    // screens read the email from it.
    navigation<NavRouteNhsLogin>(startDestination = SubRouteNhsLogin) {
        composable<SubRouteNhsLogin> { backStackEntry ->
            // Arguments live on the parent graph's back stack entry
            val route = remember(backStackEntry) {
                // The remember is keyed on this screen's entry, so the parent lookup and route
                // decoding run again only when the entry changes. getBackStackEntry throws if
                // NavRouteNhsLogin is not on the back stack.
                navController.getBackStackEntry<NavRouteNhsLogin>().toRoute<NavRouteNhsLogin>()
            }
            // When there is no ViewModelStoreOwner, nothing is rendered, because the view model
            // needs a store owner.
            LocalViewModelStoreOwner.current?.let {
                NHSLoginScreen(
                    viewModel = nhsLoginViewModel(
                        feature = AlvoriaFeature.LOGIN,
                        email = route.email,
                        storeOwner = it,
                    ),
                    onboardingProgressState = onboardingProgressState,
                    paddingValues = paddingValues,
                    onNavigateUp = { navController.navigateUp() },
                    onSuccess = { result ->
                        when {
                            // Only the first true branch runs. For example, a result with both the
                            // terms flag and the PIN flag goes to the terms screen only, and that
                            // screen then handles the PIN step.
                            result.requiresTermsOfServiceAgreement -> navController
                                .navigate(SubRouteNhsLoginTermsOfService) {
                                    // Only the login screen is popped, so pressing back from the
                                    // terms screen skips the login. The graph entry is kept
                                    // because the terms screen reads the email from it.
                                    popUpTo(SubRouteNhsLogin) { inclusive = true }
                                }

                            result.requiresOrganisationSelect -> navController
                                .navigate(NavRouteOrganisationSelect(isSignUp = true, isSwitch = false)) {
                                    // The route built from the same email matches the graph entry,
                                    // and inclusive removes the whole login flow before
                                    // organisation selection.
                                    popUpTo(NavRouteNhsLogin(route.email)) { inclusive = true }
                                }

                            result.requiresNotificationPermission -> navController
                                .navigate(NavRouteNotificationPromptOnboarding) {
                                    popUpTo(NavRouteNhsLogin(route.email)) { inclusive = true }
                                }

                            // Only the login screen is popped here, so the NavRouteNhsLogin graph
                            // entry stays beneath the security setup.
                            result.requiresSecurityPin -> navController
                                .navigate(NavRouteOnboardingSecuritySetup) {
                                    popUpTo(SubRouteNhsLogin) { inclusive = true }
                                }

                            else -> onSuccess()
                        }
                    },
                    snackbarHostState = snackbarHostState,
                )
            }
        }

        composable<SubRouteNhsLoginTermsOfService> { backStackEntry ->
            val route = remember(backStackEntry) {
                // This uses the same parent-entry lookup as the login screen, because the terms
                // screen has no email argument of its own.
                navController.getBackStackEntry<NavRouteNhsLogin>().toRoute<NavRouteNhsLogin>()
            }
            TermsOfServiceScreen(
                onboardingProgressState = onboardingProgressState,
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() },
                onSuccess = { result ->
                    when {
                        // This skips the terms flag and repeats the login screen's remaining
                        // checks in the same order.
                        result.requiresOrganisationSelect -> navController
                            .navigate(NavRouteOrganisationSelect(isSignUp = true, isSwitch = false)) {
                                popUpTo(NavRouteNhsLogin(route.email)) { inclusive = true }
                            }

                        result.requiresNotificationPermission -> navController
                            .navigate(NavRouteNotificationPromptOnboarding) {
                                popUpTo(NavRouteNhsLogin(route.email)) { inclusive = true }
                            }

                        result.requiresSecurityPin -> navController
                            .navigate(NavRouteOnboardingSecuritySetup) {
                                // Only the terms screen is popped, so the graph entry stays on the
                                // back stack under security setup.
                                popUpTo(SubRouteNhsLoginTermsOfService) { inclusive = true }
                            }

                        else -> onSuccess()
                    }
                },
            )
        }
    }
}
