/*
 * Registers the onboarding security setup flow: PIN setup, an optional biometric setup step, then
 * a completion screen, all sharing one progress header state and padding. From PIN setup, control
 * goes either to biometrics and then completion, or straight to completion. Each forward step pops
 * the screen it leaves.
 */
package com.alvoria.security_presentation.pin.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.security_presentation.pin.biometric.setup.BiometricSetupScreen
import com.alvoria.security_presentation.pin.setup.complete.SecuritySetupCompleteScreen
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen

fun NavGraphBuilder.securitySetup(
    navController: NavController,
    paddingValues: PaddingValues,
    onboardingProgressState: ProgressHeaderState,
) {
    composable<SecuritySetupRoute> {
        // The empty handler swallows system back, so onboarding cannot be left from PIN setup.
        BackHandler { }
        PinSetupScreen(
            progressHeaderState = onboardingProgressState,
            paddingValues = paddingValues,
            canNavigateBack = false,
            isReset = false,
            isOnboarding = true,
            onSetupBiometrics = {
                navController.navigate(BiometricsSetupRoute) {
                    // The inclusive pop removes PIN setup itself, so back from biometrics never
                    // returns to it.
                    popUpTo(SecuritySetupRoute) {
                        inclusive = true
                    }
                }
            },
            onPinSetup = {
                navController.navigate(SecuritySetupCompleteRoute) {
                    popUpTo(SecuritySetupRoute) {
                        inclusive = true
                    }
                }
            },
            onNavigateUp = {},
        )
    }

    composable<BiometricsSetupRoute> {
        BackHandler { }
        BiometricSetupScreen(
            progressHeaderState = onboardingProgressState,
            paddingValues = paddingValues,
            isOnboarding = true,
            onComplete = {
                navController.navigate(SecuritySetupCompleteRoute) {
                    // PIN setup was already popped, so this leaves completion directly above
                    // whatever preceded the flow.
                    popUpTo(BiometricsSetupRoute) {
                        inclusive = true
                    }
                }
            },
        )
    }
    // With no BackHandler here, system back leaves this screen just as onFinish does.
    composable<SecuritySetupCompleteRoute> {
        SecuritySetupCompleteScreen(
            paddingValues = paddingValues,
            onFinish = {
                navController.navigateUp()
            },
        )
    }
}
