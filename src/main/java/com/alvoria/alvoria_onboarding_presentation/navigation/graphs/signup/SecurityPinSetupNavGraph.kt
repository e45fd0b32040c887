/*
 * Adds a nested onboarding navigation graph in which the user first sets a PIN and can then move
 * on to biometric setup. Both screens share the caller's progress header state and padding. Both
 * report completion through the same onSuccess callback, so the caller decides where onboarding
 * goes next.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.security_presentation.pin.biometric.setup.BiometricSetupScreen
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen

fun NavGraphBuilder.onboardingSecuritySetup(
    navController: NavController,
    paddingValues: PaddingValues,
    onboardingProgressState: ProgressHeaderState,
    userRepository: UserRepository,
    onSuccess: () -> Unit,
) {
    navigation<NavRouteOnboardingSecuritySetup>(
        startDestination = OnboardingSecuritySetupPinRoute,
    ) {
        composable<OnboardingSecuritySetupPinRoute> {
            // Consumes the system back gesture on the PIN screen so onboarding cannot be left
            // before a PIN exists; onNavigateUp below is likewise a no-op.
            BackHandler(true) { /* Disable back */ }

            PinSetupScreen(
                progressHeaderState = onboardingProgressState,
                paddingValues = paddingValues,
                canNavigateBack = false,
                isReset = false,
                isOnboarding = true,
                onSetupBiometrics = {
                    navController.navigate(OnboardingSecuritySetupBiometricsRoute) {
                        // Removes the PIN screen from the back stack, so pressing back on the
                        // biometrics screen does not return to PIN entry.
                        popUpTo(OnboardingSecuritySetupPinRoute) {
                            inclusive = true
                        }
                    }
                },
                onPinSetup = onSuccess,
                onNavigateUp = {},
            )
        }

        composable<OnboardingSecuritySetupBiometricsRoute> {
            BiometricSetupScreen(
                progressHeaderState = onboardingProgressState,
                paddingValues = paddingValues,
                isOnboarding = true,
                onComplete = onSuccess
            )
        }
    }
}
