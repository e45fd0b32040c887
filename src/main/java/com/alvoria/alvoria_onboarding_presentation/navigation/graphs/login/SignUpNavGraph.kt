/*
 * Registers the sign-up nested graph under NavRouteSignUp and turns each screen's callbacks into
 * navigation calls. The main path runs from terms, to credentials, to confirm email, and then to
 * NavRouteTwoFactorAuthSignUp. Two splash destinations branch off the credentials screen. The
 * credentials and confirm screens resolve AlvoriaSignUpViewModel from the graph's own back stack
 * entry, so what the user enters on one screen is still there on the next. The exits to two-factor
 * sign-up and to NavRouteNhsLogin pop the whole graph, so pressing back cannot return into
 * sign-up.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.credentials.SignUpCredentialsScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.invalid_email.InvalidEmailSplashScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.nhs_email_entered.NhsEmailEnteredSplashScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.terms.TermsOfServiceScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

/**
 * The onContinueWithSwitch parameter is forwarded only by the credentials screen; the terms
 * screen's own switch callback just opens credentials.
 */
fun NavGraphBuilder.signUp(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onContinueWithSwitch: () -> Unit
) {
    // Navigating to NavRouteSignUp lands on the terms screen first.
    navigation<NavRouteSignUp>(startDestination = SubRouteSignUpTermsAndConditions) {
        composable<SubRouteSignUpTermsAndConditions> {
            TermsOfServiceScreen(
                onBackPressed = { navController.navigateUp() },
                onAcceptTermsAndConditions = {
                    navController.navigate(SubRouteSignUpCredentials)
                },
                onContinueWithSwitch = {
                    navController.navigate(SubRouteSignUpCredentials)
                }
            )
        }

        composable<SubRouteSignUpCredentials> {
            // Scoping the view model to the parent graph's back stack entry lets the credentials
            // and confirm-email screens share one AlvoriaSignUpViewModel. Without a parent route,
            // it falls back to this destination's own entry.
            val viewModel: AlvoriaSignUpViewModel = if (it.destination.parent?.route == null) {
                hiltViewModel<AlvoriaSignUpViewModel>()
            } else {
                // Keying remember on the entry makes the parent lookup run once per back stack
                // entry instead of on every recomposition; getBackStackEntry throws if that route
                // is not on the stack, which holds while a child of the graph is shown.
                val parentEntry = remember(it) {
                    navController.getBackStackEntry(it.destination.parent!!.route!!)
                }
                hiltViewModel<AlvoriaSignUpViewModel>(parentEntry)
            }

            // This is reassigned on every composition of this destination, before the screen reads
            // the view model.
            viewModel.feature = AlvoriaFeature.AUTH

            SignUpCredentialsScreen(
                viewModel = viewModel,
                onBackPressed = { navController.navigateUp() },
                onAttemptedSignUpWithNHSEmail = {
                    navController.navigate(SubRouteInvalidEmailDomain)
                },
                onNhsEmailDetected = {
                    navController.navigate(SubRouteNhsEmailEnteredSplash)
                },
                onSuccess = {
                    navController.navigate(SubRouteSignUpConfirmEmail) {
                        // Removing credentials means back from confirm returns to terms; the
                        // shared view model survives because the graph entry, not this entry, owns
                        // it.
                        popUpTo(SubRouteSignUpCredentials) {
                            inclusive = true
                        }
                    }
                },
                onContinueWithSwitch = { onContinueWithSwitch() }
            )
        }

        composable<SubRouteSignUpConfirmEmail> {
            // The same parent entry is used as on the credentials screen, so both screens get one
            // instance.
            val viewModel: AlvoriaSignUpViewModel = if (it.destination.parent?.route == null) {
                hiltViewModel<AlvoriaSignUpViewModel>()
            } else {
                val parentEntry = remember(it) {
                    navController.getBackStackEntry(it.destination.parent!!.route!!)
                }
                hiltViewModel<AlvoriaSignUpViewModel>(parentEntry)
            }

            ConfirmAlvoriaEmailScreen(
                viewModel = viewModel,
                onBackPressed = { navController.navigateUp() },
                onSuccess = {
                    navController.navigate(NavRouteTwoFactorAuthSignUp) {
                        // Popping the graph inclusively removes its entry, which also clears the
                        // shared view model.
                        popUpTo(NavRouteSignUp) {
                            inclusive = true
                        }
                    }
                },
                snackbarHostState = snackbarHostState
            )
        }

        // The invalid-domain splash offers only a way back to the credentials screen.
        composable<SubRouteInvalidEmailDomain> {
            InvalidEmailSplashScreen(
                onBackPressed = {
                    navController.navigateUp()
                }
            )
        }

        composable<SubRouteNhsEmailEnteredSplash> {
            NhsEmailEnteredSplashScreen(
                onBackPressed = {
                    navController.navigateUp()
                },
                onSignInPressed = {
                    navController.navigate(NavRouteNhsLogin) {
                        // Same inclusive pop as the two-factor exit, so sign-up state is dropped
                        // on the way to login.
                        popUpTo(NavRouteSignUp) {
                            inclusive = true
                        }
                    }
                }
            )
        }
    }
}
