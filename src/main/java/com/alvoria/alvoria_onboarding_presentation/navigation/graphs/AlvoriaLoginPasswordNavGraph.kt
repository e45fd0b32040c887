/*
 * Registers a nested password-login navigation graph under NavRouteAlvoriaPasswordLogin, with the
 * login screen first and the completion and two-factor screens inside it. Every destination shares
 * the one NavController, so screens move between each other through it, while leaving the graph
 * goes through onSuccess or onGoToConversation. Each screen is handed only the callbacks and
 * preferences it takes. The type map registers GPContactNavType so a GPContact argument in the
 * graph's route can be encoded and decoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * onSuccess takes the GP contact, the feature and a route to pop up to; OnLoginCompleteAction
 * passes SubRouteAlvoriaPasswordLoginLogin as that route.
 */
fun NavGraphBuilder.alvoriaPasswordLogin(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    userPreferences: UserPreferences,
    onSuccess: (
        gpContact: GPContact,
        feature: AlvoriaFeature,
        popUpTo: Any,
    ) -> Unit,
    onGoToConversation: (Long) -> Unit,
) {

    navigation<NavRouteAlvoriaPasswordLogin>(
        startDestination = SubRouteAlvoriaPasswordLoginLogin,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        composable<SubRouteAlvoriaPasswordLoginLogin> {
            LoginContent(
                navController = navController,
                onGoToConversation = onGoToConversation,
                snackbarHostState = snackbarHostState,
                userPreferences = userPreferences,
                onSuccess = onSuccess,
            )
        }

        composable<SubRouteAlvoriaPasswordLoginComplete> {
            CompleteContent(
                navController = navController,
                userPreferences = userPreferences,
                onSuccess = onSuccess,
            )
        }

        // Unlike the plain complete screen, this one gets no onSuccess callback.
        composable<SubRouteAlvoriaPasswordLoginCompleteNoOrganisation> {
            CompleteNoOrganisationContent(
                navController = navController,
                userPreferences = userPreferences,
            )
        }

        // The two-factor screens form a splash-and-verify path and a setup path of register, code
        // entry and complete; of these, only verify and setup complete receive onSuccess.
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash>
        {
            TwoFactorAuthSplashContent(
                navController = navController,
            )
        }

        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify>
        {
            TwoFactorAuthVerifyContent(
                navController = navController,
                onGoToConversation = onGoToConversation,
                userPreferences = userPreferences,
                onSuccess = onSuccess,
            )
        }

        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister>
        {
            TwoFactorAuthSetupRegisterContent(
                navController = navController,
            )
        }

        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry>
        {
            TwoFactorAuthSetupCodeEntryContent(
                navController = navController,
                onGoToConversation = onGoToConversation,
            )
        }

        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete>
        {
            TwoFactorAuthSetupCompleteContent(
                navController = navController,
                userPreferences = userPreferences,
                onSuccess = onSuccess,
            )
        }
    }
}
