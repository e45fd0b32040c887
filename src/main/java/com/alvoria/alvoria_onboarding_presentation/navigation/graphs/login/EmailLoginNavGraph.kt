package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Registers the email login flow as a nested graph under NavRouteAlvoriaEmailLogin, starting at the
 * credentials screen. onSuccess is reached from credentials, 2FA verify and setup complete, so all
 * three end the flow the same way.
 */
internal fun NavGraphBuilder.emailLogin(
    navController: NavController,
    onboardingProgressState: ProgressHeaderState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onSuccess: () -> Unit,
) = navigation<NavRouteAlvoriaEmailLogin>(
    startDestination = SubRouteAlvoriaEmailLoginCredentials,
    deepLinks = emptyList(),
) {
    // Every forward step out of the credentials screen drops it from the back stack
    composable<SubRouteAlvoriaEmailLoginCredentials> {
        EmailLoginCredentialsScreen(
            innerPadding = paddingValues,
            snackbarHostState = snackbarHostState,
            onNavigateBack = { navController.navigateUp() },
            onSuccess = { onSuccess() },
            onViewSplash = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASplash) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onViewSetup = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASetupRegister) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onViewNoOrganisation = {
                navController.navigate(SubRouteAlvoriaEmailLoginCompleteNoOrganisation) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onViewVerify = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FAVerify) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
        )
    }
    composable<SubRouteAlvoriaEmailLoginCompleteNoOrganisation> {
        EmailLoginNoOrganisationScreen(
            innerPadding = paddingValues,
            onReset = { navController.navigateUp() },
        )
    }
    composable<SubRouteAlvoriaEmailLogin2FASplash> {
        EmailLoginSplashScreen(
            innerPadding = paddingValues,
            onViewSetup = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASetupRegister) {
                    // Credentials was already popped when the splash was opened from it, so this
                    // pop leaves the splash on the back stack.
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onViewVerify = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FAVerify) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
        )
    }
    composable<SubRouteAlvoriaEmailLogin2FAVerify> {
        EmailLoginVerifyScreen(
            onboardingProgressState = onboardingProgressState,
            innerPadding = paddingValues,
            onReset = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASplash) {
                    // Reset opens the splash instead of going up, so the user chooses between
                    // setup and verify again.
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onSuccess = onSuccess,
        )
    }
    composable<SubRouteAlvoriaEmailLogin2FASetupRegister> {
        EmailLoginSetupRegisterScreen(
            onboardingProgressState = onboardingProgressState,
            innerPadding = paddingValues,
            onNavigateBack = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASplash) {
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
        )
    }
    composable<SubRouteAlvoriaEmailLogin2FASetupCodeEntry> {
        // This screen is given the controller itself, so its onward routes are not set in this
        // graph.
        EmailLoginSetupCodeEntryScreen(
            navController = navController,
            onboardingProgressState = onboardingProgressState,
            innerPadding = paddingValues,
        )
    }
    composable<SubRouteAlvoriaEmailLogin2FASetupComplete> {
        EmailLoginSetupCompleteScreen(
            onboardingProgressState = onboardingProgressState,
            innerPadding = paddingValues,
            onSuccess = onSuccess,
        )
    }
}
