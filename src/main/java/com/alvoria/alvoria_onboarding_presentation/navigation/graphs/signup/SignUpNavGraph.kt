/*
 * Registers the nested sign-up navigation graph. Its screens run from terms of service to
 * credentials to email confirmation, with two splash branches for an invalid email domain or an
 * NHS email. The credentials and confirm-email destinations read the email argument from the
 * parent NavRouteSignUp entry. They also share one AlvoriaSignUpViewModel scoped to that parent
 * entry, so what credentials stores is still there on confirm-email. Each exit after success pops
 * the whole graph, so back navigation does not return into sign-up.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.confirm.ConfirmAlvoriaEmailScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.credentials.SignUpCredentialsScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.invalid_email.InvalidEmailSplashScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.nhs_email_entered.NhsEmailEnteredSplashScreen
import com.alvoria.alvoria_onboarding_presentation.sign_up.terms.TermsOfServiceScreen
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * The snackbar host, padding and progress header are passed straight through to the screens;
 * onContinueWithSwitch is invoked only from the credentials screen.
 */
fun NavGraphBuilder.signUp(
  navController: NavController,
  snackbarHostState: SnackbarHostState,
  paddingValues: PaddingValues,
  onboardingProgressState: ProgressHeaderState,
  onContinueWithSwitch: () -> Unit,
) {
  // Navigating to NavRouteSignUp lands on the terms screen first.
  navigation<NavRouteSignUp>(
    startDestination = SubRouteSignUpTermsAndConditions
  ) {
    composable<SubRouteSignUpTermsAndConditions> {
      TermsOfServiceScreen(
        onboardingProgressState = onboardingProgressState,
        paddingValues = paddingValues,
        onNavigateUp = { navController.navigateUp() },
        onSuccess = { navController.navigate(SubRouteSignUpCredentials) },
      )
    }

    composable<SubRouteSignUpCredentials> { backStackEntry ->
      // Obtain email argument from parent graph
      val args = remember(backStackEntry) {
        // getBackStackEntry throws if no NavRouteSignUp entry is on the back stack; remember keeps
        // the decoded route across recompositions of this entry.
        navController.getBackStackEntry<NavRouteSignUp>().toRoute<NavRouteSignUp>()
      }

      // View model shared across the parent graph when it has a route
      val parentRoute = backStackEntry.destination.parent?.route
      // With no parent route the view model is scoped to this destination alone and is not shared
      // with confirm-email.
      val feature = if (parentRoute == null) {
        hiltViewModel<AlvoriaSignUpViewModel>()
      } else {
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
        hiltViewModel<AlvoriaSignUpViewModel>(parentEntry)
      }.also {
        // Runs on each composition of this destination, setting the feature before the screen uses
        // the view model.
        it.feature = AlvoriaFeature.SIGN_UP
      }

      val email = args.email
      SignUpCredentialsScreen(
        viewModel = feature,
        onboardingProgressState = onboardingProgressState,
        paddingValues = paddingValues,
        emailAddress = email,
        onNavigateUp = { navController.navigateUp() },
        onInvalidEmail = { navController.navigate(SubRouteInvalidEmailDomain) },
        onNhsEmailEntered = { enteredEmail ->
          navController.navigate(SubRouteNhsEmailEnteredSplash(email = enteredEmail))
        },
        onSuccess = {
          navController.navigate(SubRouteSignUpConfirmEmail) {
            // Removes credentials and anything above it, so back from confirm-email returns to the
            // terms screen.
            popUpTo(SubRouteSignUpCredentials) { inclusive = true }
          }
        },
        onSignedUpWithSwitch = { onContinueWithSwitch() },
      )
    }

    composable<SubRouteSignUpConfirmEmail> { backStackEntry ->
      // View model shared across the parent graph when it has a route
      val parentRoute = backStackEntry.destination.parent?.route
      val feature = if (parentRoute == null) {
        hiltViewModel<AlvoriaSignUpViewModel>()
      } else {
        // The same parent entry lookup as on credentials yields the same view model instance.
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
        hiltViewModel<AlvoriaSignUpViewModel>(parentEntry)
      }
      // Obtain email argument from parent graph
      val args = remember(backStackEntry) {
        navController.getBackStackEntry<NavRouteSignUp>().toRoute<NavRouteSignUp>()
      }
      ConfirmAlvoriaEmailScreen(
        viewModel = feature,
        onboardingProgressState = onboardingProgressState,
        paddingValues = paddingValues,
        onNavigateUp = { navController.navigateUp() },
        onSuccess = { emailVerifiedStatus ->
          navController.navigate(
            route = if (emailVerifiedStatus.twoFactorAuthSetup) {
              // A verified status with twoFactorAuthSetup true goes to verification, otherwise to
              // two-factor setup.
              NavRouteTwoFactorAuthVerify
            } else {
              // The builder pops up to and including the NavRouteSignUp entry rebuilt from the
              // same email, clearing the sign-up graph.
              NavRouteTwoFactorAuthSignUp
            },
            builder = { popUpTo(NavRouteSignUp(email = args.email)) { inclusive = true } },
          )
        },
        snackbarHostState = snackbarHostState,
      )
    }

    composable<SubRouteInvalidEmailDomain> {
      InvalidEmailSplashScreen(
        paddingValues,
        onNavigateUp = {
          navController.navigateUp()
        }
      )
    }

    composable<SubRouteNhsEmailEnteredSplash> { backStackEntry ->
      val route = remember(backStackEntry) { backStackEntry.toRoute<SubRouteNhsEmailEnteredSplash>() }
      NhsEmailEnteredSplashScreen(
        paddingValues,
        onNavigateUp = {
         navController.navigateUp()
        },
        onContinueWithNhs = {
          navController.navigate(route = NavRouteNhsSignUp(email = route.email)) {
            // Pops the sign-up graph by route type, so the NHS flow starts without sign-up entries
            // beneath it.
            popUpTo<NavRouteSignUp> { inclusive = true }
          }
        }
      )
    }
  } // End of SignUpNavGraph
}
