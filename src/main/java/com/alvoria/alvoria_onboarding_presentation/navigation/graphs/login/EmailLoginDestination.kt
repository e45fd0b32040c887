/*
 * Runs the password step of email login inside the NavRouteAlvoriaEmailLogin graph. It reads the
 * email from that graph's back stack entry, builds a password-login view model for
 * AlvoriaFeature.LOGIN and passes the screen one callback per outcome. Each callback turns an
 * outcome into an action on the shared NavController: pushing a sub-route, going up one or two
 * levels, or opening account confirmation while clearing the credentials step. The destination
 * fails if shown outside that graph, because the argument lookup needs the graph's entry.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.alvoria.alvoria_onboarding_presentation.login.password.PasswordLoginScreen
import com.alvoria.alvoria_onboarding_presentation.login.password.passwordLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteConfirmAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

internal class EmailLoginDestination(
    private val navController: NavController,
    private val paddingValues: PaddingValues,
    private val onSuccess: () -> Unit,
    private val snackbarHostState: SnackbarHostState
) : ComposableDestination {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The e-mail is an argument of the parent login graph, not of this destination.
        val args = remember(navBackStackEntry) {
            // getBackStackEntry throws if NavRouteAlvoriaEmailLogin is not on the back stack, so
            // this destination must be reached inside that graph.
            navController.getBackStackEntry<NavRouteAlvoriaEmailLogin>().toRoute<NavRouteAlvoriaEmailLogin>()
        }
        // With no ViewModelStoreOwner in the composition, the function returns at once and nothing
        // is drawn for this entry.
        val loginViewModel = passwordLoginViewModel(
            feature = AlvoriaFeature.LOGIN,
            email = args.email,
            storeOwner = LocalViewModelStoreOwner.current ?: return,
        )
        val onBackPress: () -> Unit = { navController.navigateUp() }
        // Remembering the wrapper keyed on onSuccess gives the screen the same lambda instance
        // across recompositions until onSuccess itself changes.
        val onLoginSuccess = remember(onSuccess) { { onSuccess() } }
        // onContinueWithNhs and onSignUp both call navigateUp twice in a row, each acting on the
        // back stack the previous call left, so two levels are left in one tap.
        PasswordLoginScreen(
            loginViewModel,
            paddingValues,
            onBackPress,
            onLoginSuccess,
            onSelectOrganisation = {
                navController.navigate(route = SubRouteAlvoriaEmailLoginCompleteNoOrganisation)
            },
            onVerifyTwoFA = {
                // The splash sends the code, then opens code entry above itself.
                navController.navigate(route = SubRouteAlvoriaEmailLogin2FASplash)
            },
            onSetupTwoFA = {
                navController.navigate(route = SubRouteAlvoriaEmailLogin2FASetupRegister)
            },
            onConfirmAccount = { password ->
                navController.navigate(
                    NavRouteConfirmAccount(password = password, feature = AlvoriaFeature.LOGIN.value)
                ) {
                    // Popping inclusive removes SubRouteAlvoriaEmailLoginCredentials and
                    // everything above it, so back from account confirmation does not land on the
                    // password entry.
                    popUpTo(SubRouteAlvoriaEmailLoginCredentials) { inclusive = true }
                }
            },
            onContinueWithNhs = {
                navController.navigateUp()
                navController.navigateUp()
            },
            onSignUp = {
                navController.navigateUp()
                navController.navigateUp()
            },
            onResetPassword = {
                navController.navigate(route = ResetAlvoriaPasswordRoute)
            },
            snackbarHostState = snackbarHostState
        )
    }
}
