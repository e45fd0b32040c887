/*
 * Registers the onboarding destinations on a navigation graph, from country selection and the
 * landing screen through sign-up, email confirmation, login and password reset. Destinations use
 * two kinds of route: string routes read from a route object's route property, and type-safe
 * routes given as type arguments. Navigation callbacks are built from callable action objects that
 * wrap the shared navController. Outcomes that leave onboarding go out through the lambda
 * parameters, so the host decides what happens after login or sign-up.
 */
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
import com.alvoria.onboarding_presentation.walkthrough.WelcomeScreen

/**
 * The caller passes supportRoute as Any and it is handed unchanged to NavigateToSupportRoute. The
 * expression body returns the result of run, whose last statement is a composable call, so the
 * function yields Unit.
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
    // Finishing country selection goes to the landing screen through NavigateToLanding.
    composable(route = CountrySelectRoute.route) {
        CountrySelectScreen(
            paddingValues = paddingValues,
            onComplete = NavigateToLanding(navController))
    }

    composable(route = WalkthroughRoute.route) {
        // The walkthrough's only event leads to LandingRoute, registered below under its string route.
        WelcomeScreen(onNavigate = { navController.navigate(LandingRoute.route) { popUpTo(WalkthroughRoute.route) { inclusive = true } } })
    }

    composable(route = LandingRoute.route) {
        // The two Alvoria callbacks go straight to the host. The two Switch callbacks stay inside
        // this graph and open login or sign-up.
        LandingScreen(
            paddingValues = paddingValues,
            onNavigate = UiEventNavigation(navController),
            onSupportClicked = NavigateToSupportRoute(navController, supportRoute),
            onLoginWithAlvoria = onLoginWithAlvoria,
            onLoginWithSwitch = NavigateToLogin(navController),
            onSignUpWithAlvoria = onSignUpWithAlvoria,
            onSignUpWithSwitch = NavigateToSignUp(navController)
        )
    }

    // Navigating to NavRouteSignUp opens the nested graph at SignUpCredentialsRoute.
    navigation<NavRouteSignUp>(startDestination = SignUpCredentialsRoute) {
        composable<SignUpCredentialsRoute> {
            // The destination object is built on each composition and then invoked with this
            // composable's scope and back stack entry.
            SignUpDestinationContent(navController, paddingValues)(this, it)
        }
        composable<SignUpRoleRoute> {
            SignUpRoleDestination(navController, paddingValues)(this, it)
        }
        composable<SignUpTermsRoute> {
            SignUpTermsDestination(navController, paddingValues)(this, it)
        }
    }

    composable<SignUpConfirmEmailRoute> {
        // When no ViewModelStoreOwner is provided, the destination renders nothing. Inside a
        // NavHost the owner is normally this back stack entry, so the view model is scoped to it.
        LocalViewModelStoreOwner.current?.let { owner ->
            ConfirmEmailScreen(
                viewModel = confirmEmailViewModel(canResend = false, owner),
                paddingValues = paddingValues,
                onBackClicked = {},
                onSuccess = onSignUpSuccess,
                snackbarHostState = snackbarHostState
            )
        }
    }

    // This renders the same screen as the sign-up confirmation and differs only in canResend = true.
    // Both destinations forward onSuccess to onSignUpSuccess, and back is ignored.
    composable(route = UserNotConfirmedRoute.route) {
        LocalViewModelStoreOwner.current?.let { owner ->
            ConfirmEmailScreen(
                viewModel = confirmEmailViewModel(canResend = true, owner),
                paddingValues = paddingValues,
                onBackClicked = {},
                onSuccess = onSignUpSuccess,
                snackbarHostState = snackbarHostState
            )
        }
    }

    // LoginSuccessAction wraps the host's onLoginSuccess, and UiEventNavigation handles the other
    // navigation events that LoginScreen emits.
    composable<LoginRoute> {
        LoginScreen(
            snackbarHostState = snackbarHostState,
            paddingValues = paddingValues,
            onSuccess = LoginSuccessAction(onLoginSuccess),
            onNavigateUp = NavigateUpFromLoginAction(navController),
            onNavigate = UiEventNavigation(navController)
        )
    }

    composable<ForgotPasswordLoginRoute> {
        // Each callback creates a new action object and invokes it at once.
        PasswordResetScreen(paddingValues = paddingValues, onSuccess = {
            NavigateToPasswordResetSent(navController)()
        }, onNavigateUp = {
            NavigateUp(navController)()
        }
        )

    }

    composable<PasswordResetSentRoute> {
        // Continue leaves this screen through NavigateUpOnboardingAction, not the plain NavigateUp
        // used on the reset screen.
        PasswordResetSentScreen(paddingValues = paddingValues,
            onContinue = {
                NavigateUpOnboardingAction(navController)()
            })
    }
}
