/*
 * Builds a nested navigation graph that resets the security PIN in two steps: the user confirms
 * their password, then sets a new PIN in reset mode. The graph starts at
 * ConfirmPasswordSecurityRoute, so PIN setup can only be reached after a successful confirmation.
 * Both screens use the caller's NavController for up navigation. Finishing PIN setup or choosing
 * biometrics both end in onSuccess, which leaves the caller to decide where to go next.
 */
package com.alvoria.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen
import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason
import com.alvoria.settings_presentation.password.confirm.ConfirmPasswordScreen
import com.alvoria.settings_presentation.password.confirm.confirmPasswordViewModel

fun NavGraphBuilder.resetSecurityPinNavGraph(
    navController: NavController,
    onSuccess: () -> Unit,
    onForgotPassword: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    navigation<NavRouteResetSecurityPin>(
        startDestination = ConfirmPasswordSecurityRoute,
    ) {
        composable<ConfirmPasswordSecurityRoute> {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            // Without a store owner there is nothing to show
            if (viewModelStoreOwner != null) {
                // The view model is bound to this destination's store owner and given the
                // CHANGE_SECURITY_PIN reason, so it only lives while this step is on the back
                // stack.
                val viewModel =
                    confirmPasswordViewModel(
                        reason = ConfirmPasswordReason.CHANGE_SECURITY_PIN,
                        storeOwner = viewModelStoreOwner,
                    )

                // A successful confirmation pushes the PIN setup step; the password passed to
                // onSuccess is not used here.
                ConfirmPasswordScreen(
                    viewModel = viewModel,
                    onForgotPassword = { onForgotPassword() },
                    onSuccess = { password ->
                        navController.navigate(SetSecurityPinResetRoute)
                    },
                    onNavigateUp = {
                        navController.navigateUp()
                    },
                )
            }
        }
        composable<SetSecurityPinResetRoute> {
            // With no progress header and isOnboarding false, the screen runs as a standalone
            // reset that can go back to the password step.
            PinSetupScreen(
                progressHeaderState = null,
                paddingValues = paddingValues,
                canNavigateBack = true,
                isReset = true,
                isOnboarding = false,
                onSetupBiometrics = { onSuccess() },
                onPinSetup = { onSuccess() },
                onNavigateUp = {
                    navController.navigateUp()
                },
            )
        }
    }
}
