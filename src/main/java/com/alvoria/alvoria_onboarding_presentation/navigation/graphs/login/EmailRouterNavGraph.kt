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
 * Registers two destinations that reuse EmailFormScreen. Each passes the entered email on to the
 * next route and sends the screen's switch action to the caller's handler for that flow.
 */
fun NavGraphBuilder.emailRouter(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onLoginWithSwitch: () -> Unit,
    onSignUpWithSwitch: () -> Unit,
) {
    // Login flow: the NHS and Alvoria choices lead to login routes, and isDoctorLogin is true.
    composable<EmailRouterLoginRoute> {
        EmailFormScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            isDoctorLogin = true,
            onNhsClick = {
                navController.navigate(NavRouteNhsLogin(it))
            },
            onAlvoriaClick = {
                navController.navigate(NavRouteAlvoriaEmailLogin(it))
            },
            onSwitchToSignUp = onLoginWithSwitch,
            onBackClick = { navController.navigateUp() },
        )
    }

    // Sign-up flow: the same screen with isDoctorLogin false, whose choices lead to the sign-up
    // routes instead.
    composable<EmailRouterSignUpRoute> {
        EmailFormScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            isDoctorLogin = false,
            onNhsClick = {
                navController.navigate(NavRouteNhsSignUp(it))
            },
            onAlvoriaClick = {
                navController.navigate(NavRouteSignUp(it))
            },
            onSwitchToSignUp = onSignUpWithSwitch,
            onBackClick = { navController.navigateUp() },
        )
    }
}
