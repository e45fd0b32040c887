/*
 * Registers two nested navigation graphs on a NavGraphBuilder for Compose navigation. The
 * create-account graph starts at the splash screen and can lead to the password, NHS splash, NHS
 * sign-up, email confirmation, completion and two-factor setup screens. Each screen gets
 * callbacks, either inline lambdas or values read from the NavController, that pick the next
 * destination and how much of the back stack to pop. One SnackbarHostState is shared by the
 * password, NHS sign-up and email confirmation screens. The second graph holds only the
 * unknown-account-status screen, and both graphs map GPContact to GPContactNavType.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaAuthUnknownAccountStatusRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountCompleteRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountConfirmEmailRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountPasswordRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountSplash
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NHSSignUpRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactNavType

import kotlin.reflect.typeOf

/**
 * Must be called while a NavHost graph is being built, because it adds destinations through the
 * receiver. userPreferences is used only by the completion screen, while snackbarHostState is
 * passed to three screens so they all post messages to the same host.
 */
fun NavGraphBuilder.createAlvoriaAccount(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    userPreferences: UserPreferences
) {
    // The typeMap pairs the GPContact type with GPContactNavType, so any route in this graph with
    // a GPContact field can be written to and read back from navigation arguments. Without it,
    // such a route could not be turned into arguments.
    navigation<NavRouteCreateAccount>(
        startDestination = AlvoriaCreateAccountSplash,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        composable<AlvoriaCreateAccountSplash> {
            AlvoriaCreateAccountSplashScreen(
                onNavigateUp = { navController.navigateUp() },
                onNavigateToPassword = {
                    navController.navigate(AlvoriaCreateAccountPasswordRoute) {
                        // Removing the splash entry inclusively means that going back from the
                        // password screen skips the splash. The stack goes from [..., splash] to
                        // [..., password].
                        popUpTo(AlvoriaCreateAccountSplash) { inclusive = true }
                    }
                },
                // Either skips the NHS splash and starts NHS sign-up, or shows the NHS splash first
                onNavigateToNhsSignUp = { skipNhsSplash: Boolean ->
                    if (skipNhsSplash) {
                        // In the skip case only the splash entry is popped, so the rest of the
                        // graph's stack stays. The other branch pops the whole graph.
                        navController.navigate(NHSSignUpRoute) {
                            popUpTo(AlvoriaCreateAccountSplash) { inclusive = true }
                        }
                    } else {
                        navController.navigate(AlvoriaCreateAccountNhsSplashRoute) {
                            // Popping up to the NavRouteCreateAccount graph inclusively clears the
                            // graph entry and every screen in it before the NHS splash is pushed.
                            // No earlier create-account screen stays beneath the NHS splash.
                            popUpTo<NavRouteCreateAccount> { inclusive = true }
                        }
                    }
                },
                onNavigateToClinicalAccountStatus = navController.navigateToClinicalAccountStatus,
                onNavigateToUnknownAccountStatus = navController.navigateToUnknownAccountStatus,
                onNavigateToActivatedLiteAccountStatus = navController.navigateToActivatedLiteAccountStatusFromCreateAccount,
                onNavigateToGuestAccountStatus = navController.navigateToGuestAccountStatus,
            )
        }
        // Both the biometrics and the two-factor flags are fixed to false here. That is the
        // setting in which the screen is shown in this graph, even though a two-factor
        // registration callback is still supplied.
        composable<AlvoriaCreateAccountPasswordRoute> {
            AlvoriaCreateAccountPasswordScreen(
                snackbarHostState = snackbarHostState,
                enableBiometricsInSignUpFlowFeatureFlag = false,
                enableTwoFactorAuthentication = false,
                onNavigateUp = navController.navigateUp,
                onNavigateToNhsSplash = navController.navigateToNhsSplash,
                onNavigateToActivatedLiteAccountStatus = navController.navigateToActivatedLiteAccountStatus,
                onNavigateToTwoFactorAuthenticationRegistration = navController.navigateToTwoFactorAuthenticationRegistration,
                onNavigateToGuestAccountStatus = navController.navigateToGuestAccountStatus,
            )
        }
        // From the NHS splash the user can go back, choose guest status, or go on to NHS sign-up.
        composable<AlvoriaCreateAccountNhsSplashRoute> {
            AlvoriaCreateAccountNhsSplashScreen(
                onNavigateUp = navController.navigateUp,
                onNavigateToGuestAccountStatus = navController.navigateToGuestAccountStatus,
                onNavigateToNHSLogin = navController.navigateToNHSSignUpRoute,
            )
        }
        // NHS sign-up ends in email confirmation, clinical status or unknown status, and uses the
        // shared snackbar host for messages.
        composable<NHSSignUpRoute> {
            NHSSignUpScreen(
                onNavigateUp = navController.navigateUp,
                onNavigateToConfirmEmail = navController.navigateToConfirmEmail,
                onNavigateToClinicalAccountStatus = navController.navigateToClinicalAccountStatus,
                onNavigateToUnknownAccountStatus = navController.navigateToUnknownAccountStatus,
                snackbarHostState = snackbarHostState,
            )
        }
        // The onNavigateToNhsLogin lambda does not navigate by itself. It returns a Pair of the
        // value it receives and navController.navigateToNHSLogin, and the screen decides what to
        // do with that pair.
        composable<AlvoriaCreateAccountConfirmEmailRoute> {
            AlvoriaCreateAccountConfirmEmailScreen(
                snackbarHostState = snackbarHostState,
                onNavigateUp = navController.navigateUp,
                onAccountStatusChanged = navController.navigateFromEmailConfirmation,
                enableEmailConfirmationAutomaticallyNavigateToCompletedAccountRegistrationScreen = false,
                automaticallyStartNhsSignUpViaWebFeatureFlag = false,
                onNavigateToNhsLogin = { Pair(it, navController.navigateToNHSLogin) }
            )
        }
        // Redirects home automatically once the account is activated, and has opt-out status
        // turned off for this flow. The clinical branch pops the NavRouteCreateAccount graph,
        // while the opt-out, primary care and blocked branches pop AlvoriaCreateAccountGroup.
        composable<AlvoriaCreateAccountCompleteRoute> {
            AlvoriaCreateAccountCompleteScreen(
                userPreferences = userPreferences,
                autoRedirectToHomeIfActivated = true,
                onNavigateToClinicalAccountStatus = {
                    navController.navigate(AlvoriaCompleteRegistrationDestination) {
                        // Unlike the three branches below, this one does not set launchSingleTop.
                        // A repeated call could therefore push a second
                        // AlvoriaCompleteRegistrationDestination.
                        popUpTo<NavRouteCreateAccount> {
                            inclusive = true
                        }
                    }
                },
                onNavigateToOptOutAccountStatus = {
                    navController.navigate(AlvoriaOptOutAccountDestination) {
                        // Pops up to and including AlvoriaCreateAccountGroup. launchSingleTop stops
                        // a second copy if this destination is already on top. The primary care
                        // and blocked branches below do the same.
                        popUpTo<AlvoriaCreateAccountGroup> { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onNavigateToPrimaryCareStatus = {
                    navController.navigate(AlvoriaPrimaryCareAccountStatusDestination) {
                        popUpTo<AlvoriaCreateAccountGroup> { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onNavigateToBlockedAccountStatus = {
                    navController.navigate(AlvoriaBlockedAccountDestination) {
                        popUpTo<AlvoriaCreateAccountGroup> { inclusive = true }
                        launchSingleTop = true
                    }
                },
                /*
                Both a failed refresh and an activated account
                go to the home screen with the back stack cleared
                 */
                onRefreshFailed = navController::navigateToHomePopAllBackstack,
                onAccountActivated = navController::navigateToHomePopAllBackstack,
                topBar = {},
                enableOptOutAccountStatus = false
            )
        }

        // Two-factor setup is linear: register goes to code entry, and code entry goes to
        // complete.
        composable<SubRouteCreateAccountTwoFactorAuthSetupRegister> {
            TwoFactorAuthSetupRegisterScreen(
                onNavigateUp = navController.navigateUp,
                onNavigateToTwoFactorAuthSetupCodeEntryScreen = navController.navigateToTwoFactorAuthSetupCodeEntryScreen
            )
        }

        composable<SubRouteCreateAccountTwoFactorAuthSetupCodeEntry> {
            TwoFactorAuthSetupCodeEntryScreen(
                onNavigateUp = navController.navigateUp,
                navigateToTwoFactorAuthSetupComplete = navController.navigateToTwoFactorAuthSetupCompleteScreen
            )
        }

        // Finishing setup goes home with the whole back stack cleared, the same as an activated
        // account on the completion screen.
        composable<SubRouteCreateAccountTwoFactorAuthSetupComplete> {
            TwoFactorAuthSetupCompleteScreen(
                onNavigateUp = navController.navigateUp,
                onSetupComplete = navController::navigateToHomePopAllBackstack
            )
        }
    }

    // This separate graph uses the same GPContact type mapping. Its only destination is also its
    // start destination.
    navigation<NavRouteAlvoriaAuthUnknownAccountStatus>(
        startDestination = AlvoriaAuthUnknownAccountStatusRoute,
        typeMap = mapOf(typeOf<GPContact>() to GPContactNavType)
    ) {
        // The unknown-status screen gets only an up callback, so it offers no forward navigation
        // from here.
        composable<AlvoriaAuthUnknownAccountStatusRoute> {
            AlvoriaAuthUnknownAccountStatusScreen(
                onNavigateUp = navController.navigateUp
            )
        }
    }
}
