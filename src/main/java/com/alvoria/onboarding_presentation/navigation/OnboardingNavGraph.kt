package com.alvoria.onboarding_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.onboarding_presentation.country_select.CountrySelectScreen
import com.alvoria.onboarding_presentation.landing.LandingScreen
import com.alvoria.onboarding_presentation.login.LoginScreen
import com.alvoria.onboarding_presentation.password_reset.PasswordResetScreen
import com.alvoria.onboarding_presentation.password_reset.PasswordResetSentScreen
import com.alvoria.onboarding_presentation.sign_up.email_confirmation.ConfirmEmailScreen
import com.alvoria.onboarding_presentation.sign_up.email_confirmation.confirmEmailViewModel

/**
 * Each lambda is wrapped so the helpers receive navController and supportRoute. The screens never
 * get navController directly.
 */
fun NavGraphBuilder.onboarding(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    supportRoute: Any,
    onLoginSuccess: () -> Unit,
    onSignUpSuccess: () -> Unit,
    onLoginWithAlvoria: () -> Unit,
    onSignUpWithAlvoria: () -> Unit
) = run {
    // String routes and type-safe route classes are mixed here. Each destination must be navigated
    // to in the form it is registered under.
    composable(route = CountrySelectRoute.route) {
        CountrySelectScreen(
            paddingValues = paddingValues,
            onAction = {
                countrySelectAction(navController)
            })
    }

    composable(route = LandingRoute.route) {
        LandingScreen(
            paddingValues = paddingValues,
            onChangeCountryClick = { action -> landingAction1(action, navController) },
            onContactSupportClick = { landingAction2(navController, supportRoute) },
            onAlvoriaLoginClick = onLoginWithAlvoria,
            onLoginWithOdsClick = { landingAction3(navController) },
            onAlvoriaSignUpClick = onSignUpWithAlvoria,
            onSignUpWithOdsClick = { landingAction4(navController) }
        )
    }

    // Navigating to NavRouteSignUp opens SignUpCredentialsRoute first. The confirm-email
    // destination is declared outside this nested graph, so popping the graph does not remove it.
    navigation<NavRouteSignUp>(startDestination = SignUpCredentialsRoute) {
        composable<SignUpCredentialsRoute> {
            signUpCredentialsScreen(navController, paddingValues)
        }
        composable<SignUpRoleRoute> {
            signUpRoleScreen(navController, paddingValues)
        }
        composable<SignUpTermsRoute> {
            signUpTermsScreen(navController, paddingValues)
        }
    }

    composable<SignUpConfirmEmailRoute> {
        // A null owner renders nothing for this destination. Inside a composable destination the
        // owner is normally its back stack entry, so the view model lives and dies with that
        // entry.
        LocalViewModelStoreOwner.current?.let { owner ->
            ConfirmEmailScreen(
                viewModel = confirmEmailViewModel(isLogin = false, owner),
                paddingValues = paddingValues,
                onAction = {},
                onNextScreen = onSignUpSuccess,
                snackbarHostState = snackbarHostState
            )
        }
    }

    // This renders the same screen as the sign-up confirmation and differs only in isLogin = true.
    // Both destinations forward onNextScreen to onSignUpSuccess, and onAction is ignored.
    composable(route = UserNotConfirmedRoute.route) {
        LocalViewModelStoreOwner.current?.let { owner ->
            ConfirmEmailScreen(
                viewModel = confirmEmailViewModel(isLogin = true, owner),
                paddingValues = paddingValues,
                onAction = {},
                onNextScreen = onSignUpSuccess,
                snackbarHostState = snackbarHostState
            )
        }
    }

    composable<LoginRoute> {
        LoginScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onLoginSuccess = { onLoginSuccess() },
            onSignUpRequest = {
                loginAction1(navController = navController)
            },
            onForgotPasswordRequest = { loginAction2(action = it, navController = navController) }
        )
    }

    composable<ForgotPasswordLoginRoute> {
        PasswordResetScreen(paddingValues = paddingValues, onAction = {
            passwordResetAction1(navController = navController)
        }, onBackClick = {
            passwordResetAction2(navController = navController)
        }
        )

    }

    composable<PasswordResetSentRoute> {
        PasswordResetSentScreen(paddingValues = paddingValues,
            onAction = {
                passwordResetSentAction(navController)
            })
    }
}
