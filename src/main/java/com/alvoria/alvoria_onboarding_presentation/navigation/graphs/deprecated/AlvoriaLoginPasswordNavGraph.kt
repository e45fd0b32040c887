/*
 * Registers the onboarding login destinations on a navigation graph. A splash destination reads
 * its own route arguments and, when skipped, replaces itself with either the NHS login route or
 * the password login nested graph, chosen by the splash's sso flag. The password graph opens on a
 * login destination and also holds completion, no-organisation, two-factor verification and
 * two-factor setup destinations, each delegating to a content function with the shared
 * navController. Route arguments of type GPContact in the nested graph are decoded through
 * GPContactNavType via the typeMap.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.splash.LoginSplashScreen
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaNhsLogin
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType
import kotlin.reflect.typeOf

/**
 * Keeps no state of its own: each parameter is forwarded unchanged to the content functions that
 * take it, so all destinations share one controller, preferences instance and set of callbacks.
 */
fun NavGraphBuilder.alvoriaPasswordLogin(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    userPreferences: UserPreferences,
    onSuccess: (gpContact: GPContact, feature: AlvoriaFeature, nextRoute: Any?) -> Unit,
    onGoToConversation: (Long) -> Unit
) {
    /**
     * View the login splash, then forward on to the NHS login or the password login screen
     */
    composable<NavRouteAlvoriaLoginSplash> { entry ->
        BackHandler(enabled = false) { }
        // Splash arguments are read from the splash entry on the controller's back stack
        val splash = remember(entry) {
            // The route object is remembered per entry, so recomposition does not decode the
            // arguments again.
            navController.getBackStackEntry<NavRouteAlvoriaLoginSplash>().toRoute<NavRouteAlvoriaLoginSplash>()
        }
        // Computed once from the splash's feature field, and its value is passed on to whichever
        // login route follows, so both branches carry the same feature.
        val feature = remember { AlvoriaFeature.route(splash.feature) }
        LoginSplashScreen(
            onBack = { navController.navigateUp() },
            onSkipSplash = {
                if (splash.sso) {
                    // Popping before navigating removes the splash from the back stack, so
                    // pressing back on the login screen does not return to the splash.
                    navController.popBackStack()
                    navController.navigate(
                        NavRouteAlvoriaNhsLogin(
                            feature = feature.value,
                            gpContact = GPContact(),
                            clinicianProfileId = ""
                        )
                    )
                } else {
                    // Same replacement as the sso branch with a default GPContact; only the route
                    // type differs.
                    navController.popBackStack()
                    navController.navigate(
                        NavRouteAlvoriaPasswordLogin(
                            feature = feature.value,
                            gpContact = GPContact(),
                            clinicianProfileId = ""
                        )
                    )
                }
            }
        )
    }
    /**
     * Allow the user to login with their username and password
     */
    navigation<NavRouteAlvoriaPasswordLogin>(
        startDestination = SubRouteAlvoriaPasswordLoginLogin,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        // Start destination of the nested graph, shown first when NavRouteAlvoriaPasswordLogin is
        // navigated to.
        composable<SubRouteAlvoriaPasswordLoginLogin> {
            // The only destination here given the snackbarHostState, so messages it shows appear
            // in the host owned by the caller.
            passwordLoginContent(
                navController = navController,
                onGoToConversation = onGoToConversation,
                snackbarHostState = snackbarHostState,
                userPreferences = userPreferences,
                onSuccess = onSuccess
            )
        }
        /**
         * Display the login complete screen
         */
        composable<SubRouteAlvoriaPasswordLoginComplete> {
            // Receives onSuccess and userPreferences, so it can hand the GP contact, feature and
            // next route back to the caller.
            passwordLoginCompleteContent(
                navController = navController,
                userPreferences = userPreferences,
                onSuccess = onSuccess
            )
        }
        /**
         * Login has completed but the user has no organisation
         */
        composable<SubRouteAlvoriaPasswordLoginCompleteNoOrganisation> {
            // Gets no onSuccess or onGoToConversation, so leaving this screen relies on
            // navController alone.
            noOrganisationContent(
                navController = navController,
                userPreferences = userPreferences
            )
        }
        /**
         * Display the 2FA splash screen
         */
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash> {
            // Receives only navController, so every exit from this screen is a navigation within
            // this controller.
            twoFactorAuthSplashContent(
                navController = navController
            )
        }
        /**
         * Verify a 2FA code
         */
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify> {
            // Gets both callbacks, so a verified code can end the flow via onSuccess or jump to a
            // conversation by its Long id.
            twoFactorAuthVerifyContent(
                navController = navController,
                onGoToConversation = onGoToConversation,
                userPreferences = userPreferences,
                onSuccess = onSuccess
            )
        }
        // Like the 2FA splash, this setup step is wired to navController only.
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister> {
            setupRegisterContent(
                navController = navController
            )
        }
        // The only setup step that can open a conversation through onGoToConversation.
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry> {
            setupCodeEntryContent(
                navController = navController,
                onGoToConversation = onGoToConversation
            )
        }
        // The setup step that, like login completion, can report success to the caller through
        // onSuccess.
        composable<SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete> {
            setupCompleteContent(
                navController = navController,
                onSuccess = onSuccess,
                userPreferences = userPreferences,
            )
        }
    }
}
