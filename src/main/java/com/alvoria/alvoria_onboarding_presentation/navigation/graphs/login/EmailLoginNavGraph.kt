/*
 * Registers each email login sub-route type with the screen built for it, handing every screen the
 * shared padding and, as each needs, the NavController, progress header state, snackbar host or
 * onSuccess. The screens move between routes themselves through the NavController, so this builder
 * fixes only the set of destinations.
 */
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
    // Only the credentials screen gets the snackbar host, and it is invoked with both the animated
    // scope and the back stack entry.
    composable<SubRouteAlvoriaEmailLoginCredentials> {
        EmailLoginDestination(navController, paddingValues, onSuccess, snackbarHostState)(this, it)
    }
    // These two screens get no progress header state or onSuccess.
    composable<SubRouteAlvoriaEmailLoginCompleteNoOrganisation> {
        LoginCompleteNoOrganisationDestination(paddingValues, navController)(this, it)
    }
    composable<SubRouteAlvoriaEmailLogin2FASplash> {
        TwoFactorAuthSplashDestination(paddingValues, navController)(this, it)
    }
    composable<SubRouteAlvoriaEmailLogin2FAVerify> {
        with(EmailLogin2FAEntryContent(onboardingProgressState, paddingValues, navController, onSuccess)) { invoke(it) }
    }
    composable<SubRouteAlvoriaEmailLogin2FASetupRegister> {
        with(EmailLoginSetupContent(onboardingProgressState, paddingValues, navController)) { invoke(it) }
    }
    // The content lambda comes from a factory called once, when the graph is built, rather than
    // being built inside the lambda.
    composable<SubRouteAlvoriaEmailLogin2FASetupCodeEntry>(
        content = twoFactorCodeEntryDestination(navController, onboardingProgressState, paddingValues),
    )
    composable<SubRouteAlvoriaEmailLogin2FASetupComplete>(
        content = twoFactorSetupCompleteDestination(onboardingProgressState, paddingValues, onSuccess),
    )
}
