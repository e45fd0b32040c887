/*
 * Defines the security PIN reset flow as three destinations. The standard and NHS
 * password-confirmation screens each lead to the PIN setup screen, which runs in reset mode. When
 * a password check succeeds, the flow opens the PIN route and removes the confirmation screen from
 * the back stack, so backing out of PIN setup never returns to the password step. Every exit from
 * PIN setup only calls navigateUp.
 */
package com.alvoria.security_presentation.pin.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.confirm_password_presentation.password.ConfirmPasswordScreen
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.nhs_auth_presentation.confirm_password.ConfirmNhsPasswordScreen
import com.alvoria.security_presentation.R
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen

fun NavGraphBuilder.resetSecurityPin(
    navController: NavController,
    paddingValues: PaddingValues,
    onForgotPassword: () -> Unit,
) {
    composable<ResetSecurityPinConfirmPassword> {
        ConfirmPasswordScreen(
            paddingValues = paddingValues,
            message = UIText.StringResource(
                resId = R.string.reset_pin_confirm_password_message,
            ),
            onForgotPassword = onForgotPassword,
            onSuccess = {
                navController.navigate(route = ResetSecurityPinRoute) {
                    // With inclusive = true, the confirmation destination itself is popped along
                    // with anything above it, so it cannot be revisited after success.
                    popUpTo(route = ResetSecurityPinConfirmPassword) { inclusive = true }
                }
            },
            onNavigateUp = { navController.navigateUp() },
        )
    }

    composable<ResetSecurityPinConfirmNhsPassword> {
        ConfirmNhsPasswordScreen(
            paddingValues = paddingValues,
            onNavigateUp = { navController.navigateUp() },
            onSuccess = {
                navController.navigate(route = ResetSecurityPinRoute) {
                    popUpTo(route = ResetSecurityPinConfirmNhsPassword) { inclusive = true }
                }
            },
        )
    }

    composable<ResetSecurityPinRoute> {
        // No progress header and onboarding off mark this as a standalone reset. Finishing the
        // PIN, choosing biometrics or going back all leave the same way.
        PinSetupScreen(
            progressHeaderState = null,
            paddingValues = paddingValues,
            canNavigateBack = true,
            isReset = true,
            isOnboarding = false,
            onSetupBiometrics = { navController.navigateUp() },
            onPinSetup = { navController.navigateUp() },
            onNavigateUp = { navController.navigateUp() },
        )
    }
}
