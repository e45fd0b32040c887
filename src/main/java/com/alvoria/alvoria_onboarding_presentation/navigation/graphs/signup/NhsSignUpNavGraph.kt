/*
 * Builds the nested sign-up navigation graph: a login screen, then an optional terms-of-service
 * screen. Both read the email argument from the enclosing graph's route. Each screen's result
 * flags are checked in a fixed priority order to choose the next destination, and the back stack
 * is trimmed at the same time. The caller's onSuccess runs only when no flag asks for a further
 * step.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.sign_up.terms.TermsOfServiceScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.nhs_auth_presentation.login.NHSLoginScreen
import com.alvoria.nhs_auth_presentation.login.nhsLoginViewModel

/**
 * The caller's progress header state goes only to the terms screen. The snackbar host goes only to
 * the login screen, and the padding goes to both.
 */
fun NavGraphBuilder.nhsSignUp(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onSuccess: () -> Unit,
) {
    // Navigating to NavRouteNhsSignUp(email) enters this graph at the login screen. The email
    // stays on the graph entry, not on its children.
    navigation<NavRouteNhsSignUp>(startDestination = SubRouteNhsSignUp) {
        composable<SubRouteNhsSignUp> { backStackEntry ->
            // Arguments are taken from the enclosing sign-up graph entry
            val route =
                remember(backStackEntry) {
                    // This needs the NavRouteNhsSignUp entry to still be on the back stack. Keying
                    // on backStackEntry decodes the route once per entry instead of on every
                    // recomposition.
                    navController.getBackStackEntry<NavRouteNhsSignUp>().toRoute<NavRouteNhsSignUp>()
                }
            // If no ViewModelStoreOwner is provided, this destination renders nothing.
            LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                NHSLoginScreen(
                    viewModel =
                        nhsLoginViewModel(
                            feature = AlvoriaFeature.SIGN_UP,
                            email = route.email,
                            storeOwner = viewModelStoreOwner,
                        ),
                    onboardingProgressState = null,
                    paddingValues = paddingValues,
                    onNavigateUp = { navController.navigateUp() },
                    onSuccess = { result ->
                        when {
                            // The first true flag wins. For example, when both terms and
                            // organisation select are required, this opens terms, and the terms
                            // result later leads to organisation select.
                            result.requiresTermsOfServiceAgreement -> {
                                navController.navigate(SubRouteNhsSignUpTermsOfService) {
                                    // This removes the login entry, so navigating up from terms
                                    // skips login.
                                    popUpTo(SubRouteNhsSignUp) { inclusive = true }
                                }
                            }

                            result.requiresOrganisationSelect -> {
                                navController.navigate(
                                    NavRouteOrganisationSelect(
                                        isSignUp = true,
                                        isSwitch = false,
                                    ),
                                ) { popUpTo(NavRouteNhsSignUp(route.email)) { inclusive = true } }
                            }

                            result.requiresNotificationPermission -> {
                                navController.navigate(NavRouteNotificationPromptOnboarding) {
                                    popUpTo(NavRouteNhsSignUp(route.email)) { inclusive = true }
                                }
                            }

                            result.requiresSecurityPin -> {
                                navController.navigate(NavRouteOnboardingSecuritySetup) {
                                    popUpTo(NavRouteNhsSignUp(route.email)) { inclusive = true }
                                }
                            }

                            else -> onSuccess()
                        }
                    },
                    snackbarHostState = snackbarHostState,
                )
            }
        }
        // This mirrors the login branches without the terms check, since agreement is handled on
        // this screen.
        composable<SubRouteNhsSignUpTermsOfService> { backStackEntry ->
            // Arguments are taken from the enclosing sign-up graph entry
            val route =
                remember(backStackEntry) {
                    // This assumes the parent graph entry survived the popUpTo on the login entry,
                    // which removed only that child.
                    navController.getBackStackEntry<NavRouteNhsSignUp>().toRoute<NavRouteNhsSignUp>()
                }
            TermsOfServiceScreen(
                onboardingProgressState = onboardingProgressState,
                onSuccess = { result ->
                    when {
                        result.requiresOrganisationSelect -> {
                            navController.navigate(
                                NavRouteOrganisationSelect(
                                    isSignUp = true,
                                    isSwitch = false,
                                ),
                            ) { popUpTo(NavRouteNhsSignUp(route.email)) { inclusive = true } }
                        }

                        result.requiresNotificationPermission -> {
                            navController.navigate(NavRouteNotificationPromptOnboarding) {
                                popUpTo(NavRouteNhsSignUp(route.email)) { inclusive = true }
                            }
                        }

                        // Unlike the other branches here, this pops only the terms entry, so the
                        // sign-up graph entry stays below the security setup screen.
                        result.requiresSecurityPin -> {
                            navController.navigate(NavRouteOnboardingSecuritySetup) {
                                popUpTo(SubRouteNhsSignUpTermsOfService) { inclusive = true }
                            }
                        }

                        else -> onSuccess()
                    }
                },
                onNavigateUp = navController::navigateUp,
                paddingValues = paddingValues,
            )
        }
    }
}
