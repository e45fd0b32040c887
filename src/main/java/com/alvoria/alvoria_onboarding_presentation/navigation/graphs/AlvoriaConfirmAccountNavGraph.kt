/*
 * Registers two nested navigation graphs. Each leads from an email confirmation screen to an
 * account-complete screen and then on to organisation selection. One graph starts from a deep link
 * and may pass verification data into the shared sign-up view model. The other starts after a
 * password login and copies the feature and password from its graph route into that view model.
 * Each forward step pops the screen it leaves, including that screen itself, so going back never
 * reopens a finished step.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteConfirmUserRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountConfirmEmailFromLoginRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountConfirmEmailRouteFromDeepLink
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaConfirmAccountFromDeepLink
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaPasswordLoginConfirmAccount
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.complete.CreateAlvoriaAccountCompleteScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.gp_domain.model.GPContact

/**
 * When verifyEmailData is null, the deep-link graph leaves the view model's verifyEmailLink as it
 * already is.
 */
fun NavGraphBuilder.confirmAlvoriaAccount(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    verifyEmailData: AlvoriaVerifyEmailData?,
) {
    navigation<NavRouteAlvoriaConfirmAccountFromDeepLink>(
        startDestination = AlvoriaCreateAccountConfirmEmailRouteFromDeepLink,
    ) {
        composable<AlvoriaCreateAccountConfirmEmailRouteFromDeepLink> {
            // Scope the view model to the parent graph entry when there is one
            val parentRoute = it.destination.parent?.route
            val viewModel = if (parentRoute == null) {
                hiltViewModel<AlvoriaSignUpViewModel>()
            } else {
                // getBackStackEntry needs the parent route to be on the back stack. Keying
                // remember on the entry runs the lookup once per destination entry, not on every
                // recomposition.
                val signupSupplierEntry = remember(it) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel<AlvoriaSignUpViewModel>(signupSupplierEntry)
            }
            // The assignment runs on every composition where the data is non-null, so the view
            // model holds the link before the screen reads it.
            verifyEmailData?.let { verifyEmail -> viewModel.verifyEmailLink = verifyEmail }
            ConfirmAlvoriaEmailScreen(
                viewModel = viewModel,
                navigateUp = {
                    navController.navigateUp()
                },
                navigateToConfirmAccount = {
                    navController.navigate(AlvoriaCreateAccountCompleteConfirmUserRoute) {
                        // Dropping the confirm destination means navigateUp from the complete
                        // screen skips confirmation.
                        popUpTo(
                            AlvoriaCreateAccountConfirmEmailRouteFromDeepLink,
                        ) { inclusive = true }
                    }
                },
                snackbarHostState = snackbarHostState,
            )
        }
        composable<AlvoriaCreateAccountCompleteConfirmUserRoute> {
            // The deep-link path always sends PATIENT_SEARCH, false and a default GPContact. The
            // login path instead passes the feature taken from its route.
            CreateAlvoriaAccountCompleteScreen(
                navigateNext = {
                    navController.navigate(
                        NavRouteAlvoriaSelectOrganisation(
                            AlvoriaFeature.PATIENT_SEARCH.value, false, GPContact(),
                        ),
                    ) {
                        popUpTo(AlvoriaCreateAccountCompleteConfirmUserRoute) { inclusive = true }
                    }
                },
                navigateBack = { navController.navigateUp() },
            )
        }
    }

    navigation<NavRouteAlvoriaPasswordLoginConfirmAccount>(
        startDestination = AlvoriaCreateAccountConfirmEmailFromLoginRoute,
    ) {
        composable<AlvoriaCreateAccountConfirmEmailFromLoginRoute> {
            // Scope the view model to the parent graph entry when there is one
            val parentRoute = it.destination.parent?.route
            val signUpViewModel = if (parentRoute == null) {
                hiltViewModel<AlvoriaSignUpViewModel>()
            } else {
                val signupSupplierEntry = remember(it) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel<AlvoriaSignUpViewModel>(signupSupplierEntry)
            }
            // This decodes the typed arguments stored on the enclosing graph's own entry, where
            // the login flow put feature and password. Keying remember on the entry avoids
            // decoding them again on recomposition.
            val navData = remember(it) {
                navController.getBackStackEntry<NavRouteAlvoriaPasswordLoginConfirmAccount>()
                    .toRoute<NavRouteAlvoriaPasswordLoginConfirmAccount>()
            }
            // apply changes the same instance and returns it, so viewModel and signUpViewModel are
            // one object. Feature and password are set on each composition before the screen gets
            // it.
            val viewModel =
                signUpViewModel.apply {
                    feature = AlvoriaFeature.route(navData.feature)
                    password = navData.password
                }
            ConfirmAlvoriaEmailScreen(
                viewModel = viewModel,
                navigateUp = {
                    navController.navigateUp()
                },
                navigateToConfirmAccount = {
                    navController.navigate(
                        AlvoriaLoginCreateAccountCompleteRoute,
                    ) {
                        // This pops only the confirm destination. The
                        // NavRouteAlvoriaPasswordLoginConfirmAccount graph entry stays on the back
                        // stack, and the complete screen relies on that entry.
                        popUpTo(
                            AlvoriaCreateAccountConfirmEmailFromLoginRoute,
                        ) { inclusive = true }
                    }
                },
                snackbarHostState = snackbarHostState,
            )
        }
        composable<AlvoriaLoginCreateAccountCompleteRoute> {
            val navData =
                remember(it) {
                    // The graph entry still carries the original route arguments, so this screen
                    // reads the feature from there rather than from its own route, which has no
                    // fields here.
                    navController.getBackStackEntry<NavRouteAlvoriaPasswordLoginConfirmAccount>()
                        .toRoute<NavRouteAlvoriaPasswordLoginConfirmAccount>()
                }
            // Without a key, the feature is worked out once while this destination stays in
            // composition.
            val feature = remember { AlvoriaFeature.route(navData.feature) }
            CreateAlvoriaAccountCompleteScreen(
                navigateNext = {
                    navController.navigate(
                        NavRouteAlvoriaSelectOrganisation(
                            feature.value, false, GPContact(),
                        ),
                    ) {
                        // Removing the complete screen means back from organisation selection does
                        // not return to it.
                        popUpTo(AlvoriaLoginCreateAccountCompleteRoute) { inclusive = true }
                    }
                },
                navigateBack = { navController.navigateUp() },
            )
        }
    }
}
