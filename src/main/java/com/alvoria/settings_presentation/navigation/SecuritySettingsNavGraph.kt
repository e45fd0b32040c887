/*
 * Adds a nested navigation graph that puts the security settings behind the user's PIN, and the
 * security settings destination itself beside that graph. Entering the graph opens a check route,
 * which asks for the existing PIN or has the user create one. A PIN reset goes through password
 * confirmation and then a reset-mode PIN setup. Each successful path opens SecuritySettingsRoute
 * while popping everything above SettingsRoute, so Back from security settings skips the check,
 * password and setup screens.
 */
package com.alvoria.settings_presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.alvoria.security_domain.repository.SecurityPinRepository
import com.alvoria.security_presentation.pin.enter.PinEntryScreen
import com.alvoria.security_presentation.pin.enter.PinEntryType
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen
import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason
import com.alvoria.settings_presentation.password.confirm.ConfirmPasswordScreen
import com.alvoria.settings_presentation.password.confirm.confirmPasswordViewModel
import com.alvoria.settings_presentation.security.SecuritySettingsScreen

/**
 * Wires up routes related to security settings such as PIN management.
 */
internal fun NavGraphBuilder.securitySettingsNavGraph(
    navController: NavController,
    securityPinRepository: SecurityPinRepository,
    onForgotPassword: () -> Unit,
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Because the check route is the start destination, navigating to NavRouteSecuritySettings
    // always opens the PIN check first and never the settings screen directly.
    navigation<NavRouteSecuritySettings>(
        startDestination = SecuritySettingsCheckRoute
    ) {
        composable<SecuritySettingsCheckRoute> {
            // Read once per entry of this route: with a PIN set the user must enter it, otherwise
            // they are asked to create one first (saving it must not swap the setup screen away).
            val hasPinConfigured = remember(it) { securityPinRepository.hasUserSetSecurityPin() }
            if (hasPinConfigured) {
                // A failed entry and the up action both call navigateUp, which leaves the check
                // without opening settings. The plain reset and the SSO reset share one path
                // through password confirmation.
                PinEntryScreen(
                    paddingValues = paddingValues,
                    type = PinEntryType.SETTINGS,
                    onSuccess = {
                        navController.navigate(SecuritySettingsRoute) {
                            // With inclusive = false, SettingsRoute stays on the stack and the
                            // entries above it, including this check, are removed. A stack of
                            // Settings → Check becomes Settings → SecuritySettings.
                            popUpTo(SettingsRoute) { inclusive = false }
                        }
                    },
                    onFailed = {
                        navController.navigateUp()
                    },
                    onNavigateUp = {
                        navController.navigateUp()
                    },
                    onResetPin = {
                        navController.navigate(ConfirmPasswordSecuritySettingsRoute)
                    },
                    onResetPinWithSso = {
                        navController.navigate(ConfirmPasswordSecuritySettingsRoute)
                    }
                )
            } else {
                // This screen creates a first PIN, so isReset is false, unlike the reset route
                // further down.
                PinSetupScreen(
                    progressHeaderState = null,
                    paddingValues = paddingValues,
                    canNavigateBack = true,
                    isReset = false,
                    isOnboarding = false,
                    // The PIN is already saved when biometrics are offered; settings has its own toggle.
                    onSetupBiometrics = { navController.navigate(SecuritySettingsRoute) { popUpTo(SettingsRoute) { inclusive = false } } },
                    onPinSetup = {
                        navController.navigate(SecuritySettingsRoute) {
                            popUpTo(SettingsRoute) { inclusive = false }
                        }
                    },
                    onNavigateUp = {
                        navController.navigateUp()
                    }
                )
            }
        }
        composable<ConfirmPasswordSecuritySettingsRoute> {
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
            // Without a ViewModelStoreOwner no view model can be scoped, so this route draws
            // nothing at all.
            if (viewModelStoreOwner == null) return@composable

            // The reason tells the shared password confirmation view model that this run is for
            // changing the security PIN.
            val viewModel = confirmPasswordViewModel(
                reason = ConfirmPasswordReason.CHANGE_SECURITY_PIN,
                storeOwner = viewModelStoreOwner
            )
            // On success the reset screen is pushed on top of this one, so Back from it returns
            // here. Both screens are cleared later by the popUpTo in the reset route.
            ConfirmPasswordScreen(
                viewModel = viewModel,
                onForgotPassword = { onForgotPassword() },
                onSuccess = {
                    navController.navigate(SetSecurityPinResetSettingsRoute)
                },
                onNavigateUp = {
                    navController.navigateUp()
                }
            )
        }
        // The user reaches this route only after confirming their password, which is why the PIN
        // is set up in reset mode.
        composable<SetSecurityPinResetSettingsRoute> {
            PinSetupScreen(
                progressHeaderState = null,
                paddingValues = paddingValues,
                canNavigateBack = true,
                isReset = true,
                isOnboarding = false,
                // The PIN is already saved when biometrics are offered; settings has its own toggle.
                onSetupBiometrics = { navController.navigate(SecuritySettingsRoute) { popUpTo(SettingsRoute) { inclusive = false } } },
                onPinSetup = {
                    navController.navigate(SecuritySettingsRoute) {
                        // This pop removes the check, password confirmation and reset entries
                        // together, leaving SettingsRoute below the security settings.
                        popUpTo(SettingsRoute) { inclusive = false }
                    }
                },
                onNavigateUp = {
                    navController.navigateUp()
                }
            )
        }
    }
    // Because this destination is declared outside the nested graph, it can be opened directly by
    // the popUpTo navigations above without passing through the check again.
    composable<SecuritySettingsRoute> {
        // The screen supplies the route for each navigation it requests, and this callback
        // navigates to it unchanged.
        SecuritySettingsScreen(
            paddingValues = paddingValues,
            onNavigate = { navController.navigate(it.route) },
            onNavigateUp = {
                navController.navigateUp()
            }
        )
    }
}
