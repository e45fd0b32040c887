/*
 * Registers a nested navigation graph that takes the user through an email change in three steps:
 * confirm the password, enter the new address, then confirm that address. Values move forward only
 * inside typed routes. The password from the first step travels in ChangeEmailFormRoute, and the
 * password and email together travel in ChangeEmailConfirmRoute. When the last step succeeds, it
 * starts a repository authenticate call with the new email and then pops back to the settings
 * destination.
 */
package com.alvoria.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.confirm_password_presentation.password.ConfirmPasswordScreen
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.onboarding_presentation.sign_up.email_confirmation.ConfirmEmailScreen
import com.alvoria.onboarding_presentation.sign_up.email_confirmation.confirmEmailViewModel
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.email.ChangeEmailScreen
import com.alvoria.user_domain.repository.LoggedInUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The caller provides the padding, snackbar host and repository, so every step in the flow shares
 * the same instances. onForgotPassword is handed unchanged to the password screen.
 */
fun NavGraphBuilder.changeEmail(
    navController: NavController,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    userRepository: LoggedInUserRepository,
    onForgotPassword: () -> Unit
) {

    // Entering NavRouteChangeEmail always opens the password step first, so the later routes are
    // only reached with a password in hand.
    navigation<NavRouteChangeEmail>(
        startDestination = ConfirmPasswordRoute,
    ) {

        composable<ConfirmPasswordRoute> {
            ConfirmPasswordScreen(
                message = UIText.StringResource(R.string.confirm_password_description_email),
                paddingValues = paddingValues,
                onForgotPassword = onForgotPassword,
                onSuccess = { password ->
                    navController.navigate(
                        ChangeEmailFormRoute(
                            password,
                        )
                    )
                },
                onNavigateUp = { navController.navigateUp() }
            )
        }

        composable<ChangeEmailFormRoute> {
            // remember keeps the decoded route argument across recompositions, so the back stack
            // entry is not parsed again each time.
            val password = remember { it.toRoute<ChangeEmailFormRoute>().password }

            ChangeEmailScreen(
                paddingValues = paddingValues,
                onNavigateUp = { navController.navigateUp() },
                onSuccess = { email ->
                    navController.navigate(
                        ChangeEmailConfirmRoute(
                            password,
                            email
                        )
                    )
                }
            )
        }

        composable<ChangeEmailConfirmRoute> {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current

            // The confirm view model is created against this owner, so when no owner is present
            // this destination renders nothing.
            if (viewModelStoreOwner != null) {
                val password = remember { it.toRoute<ChangeEmailConfirmRoute>().password }
                val email = remember { it.toRoute<ChangeEmailConfirmRoute>().email }

                ConfirmEmailScreen(
                    paddingValues = paddingValues,
                    onSuccess = {
                        GlobalScope.launch(Dispatchers.IO) {
                            // This runs on the IO dispatcher in a scope not tied to this screen,
                            // so the popBackStack below does not wait for it. That pop leaves
                            // SettingsRoute on top because inclusive is false.
                            userRepository.authenticate(
                                email = email,
                                password = password
                            )
                        }

                        navController.popBackStack(
                            route = SettingsRoute,
                            inclusive = false,
                        )
                    },
                    onBackClicked = { navController.navigateUp() },
                    viewModel = confirmEmailViewModel(
                        canResend = true,
                        storeOwner = viewModelStoreOwner,
                    ),
                    snackbarHostState = snackbarHostState,
                )
            }
        }
    }
}
