/*
 * Adds two destinations to the navigation graph, one for login and one for sign-up, and both show
 * the same email form. The two differ in the isLogin flag, the routes their continue actions open
 * and the switch callback they call. Progress state and padding are passed to both unchanged. Each
 * continue action puts the form's callback argument into the next route, so that value travels
 * with the navigation.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.alvoria_onboarding_presentation.email.EmailFormScreen
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteNhsSignUp
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteSignUp
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * As an extension on NavGraphBuilder, this must be called inside a graph builder. The
 * navController passed in is what every route change here goes through.
 */
fun NavGraphBuilder.emailRouter(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onLoginWithSwitch: () -> Unit,
    onSignUpWithSwitch: () -> Unit,
) {
    // Login flow: the NHS and Alvoria choices lead to login routes, and isLogin is true.
    composable<EmailRouterLoginRoute> {
        // The password path passes the callback's argument as the email field of
        // NavRouteAlvoriaEmailLogin, so that argument must be a String.
        EmailFormScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            isLogin = true,
            onContinueWithNhs = {
                navController.navigate(NavRouteNhsLogin(it))
            },
            onContinueWithPassword = {
                navController.navigate(NavRouteAlvoriaEmailLogin(it))
            },
            onContinueWithSwitch = onLoginWithSwitch,
            onNavigateUp = { navController.navigateUp() },
        )
    }

    // Sign-up flow: the same screen with isLogin false, whose choices lead to the sign-up
    // routes instead.
    composable<EmailRouterSignUpRoute> {
        // The switch action here calls onSignUpWithSwitch rather than onLoginWithSwitch, so each
        // flow can react on its own.
        EmailFormScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            isLogin = false,
            onContinueWithNhs = {
                navController.navigate(NavRouteNhsSignUp(it))
            },
            onContinueWithPassword = {
                navController.navigate(NavRouteSignUp(it))
            },
            onContinueWithSwitch = onSignUpWithSwitch,
            onNavigateUp = { navController.navigateUp() },
        )
    }
}
