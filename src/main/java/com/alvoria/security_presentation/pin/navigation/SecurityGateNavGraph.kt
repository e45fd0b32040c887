/*
 * Builds a nested navigation graph that puts a PIN check in front of a destination, keyed by
 * NavRouteSecurityPinBlock, whose blocking flag and access type the child screens read from the
 * graph's own back stack entry. Control starts at PIN entry. A PIN reset goes through password or
 * NHS SSO confirmation, then PIN setup, and optionally biometric setup. Each screen that finishes
 * the flow hands the graph's route data to onSuccess. System back is swallowed while the gate is
 * blocking or the reset is enforced, and always on the reset screen.
 */
package com.alvoria.security_presentation.pin.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.alvoria.confirm_password_presentation.password.ConfirmPasswordScreen
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.nhs_auth_presentation.confirm_password.ConfirmNhsPasswordScreen
import com.alvoria.security_presentation.R
import com.alvoria.security_presentation.pin.biometric.setup.BiometricSetupScreen
import com.alvoria.security_presentation.pin.enter.PinEntryScreen
import com.alvoria.security_presentation.pin.enter.PinEntryType
import com.alvoria.security_presentation.pin.setup.pin.PinSetupScreen

/**
 * Default gate route: blocking is true, so PIN entry swallows back and shows no up action, and it
 * uses the standard entry type.
 */
val standardSecurityBlock = NavRouteSecurityPinBlock(
    "NullNavRoute",
    true,
    PinEntryType.STANDARD.value
)

/**
 * The onSuccess callback receives the route that opened the gate, so callers can tell which gate
 * finished. onFailed and onForgotPassword are passed to the screens unchanged.
 */
fun NavGraphBuilder.securityGate(
    navController: NavController,
    paddingValues: PaddingValues,
    onSuccess: (NavRouteSecurityPinBlock) -> Unit,
    onFailed: () -> Unit,
    onForgotPassword: () -> Unit
) {
    navigation<NavRouteSecurityPinBlock>(
        startDestination = SecurityPinBlockPinEntryRoute
    ) {
        composable<SecurityPinBlockPinEntryRoute> { backStackEntry ->
            // Route arguments live on the enclosing graph's back stack entry
            val routeData = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteSecurityPinBlock>().toRoute<NavRouteSecurityPinBlock>()
            }

            // An empty BackHandler consumes system back, so a blocking gate can only be left
            // through success or failure.
            if (routeData.blocking) {
                BackHandler { }
            }
            // Each onSuccess wrapper is remembered with onSuccess and routeData as keys, so the
            // lambda stays the same across recompositions until one of them changes.
            PinEntryScreen(
                paddingValues = paddingValues,
                type = PinEntryType.type(routeData.accessType),
                onSuccess = remember(onSuccess, routeData) {
                    {
                        onSuccess(routeData)
                    }
                },
                onFailed = onFailed,
                onNavigateUp = if (!routeData.blocking) {
                    { navController.navigateUp() }
                } else {
                    null
                },
                onResetPin = { enforced ->
                    navController.navigate(
                        SecurityPinBlockConfirmPasswordRoute(
                            enforced = enforced
                        )
                    )
                },
                onResetPinWithSso = { enforced ->
                    navController.navigate(
                        SecurityPinBlockConfirmNhsRoute(
                            enforced = enforced
                        )
                    )
                }
            )
        }
        // Unlike the PIN screens, this screen reads its own route type, because enforced belongs
        // to the confirmation route and not to the graph route.
        composable<SecurityPinBlockConfirmPasswordRoute> { backStackEntry ->
            val routeData = remember(backStackEntry) {
                navController.getBackStackEntry<SecurityPinBlockConfirmPasswordRoute>()
                    .toRoute<SecurityPinBlockConfirmPasswordRoute>()
            }

            if (routeData.enforced) {
                BackHandler { }
            }
            // A confirmed password leads straight to PIN reset. The confirmation entry stays on
            // the back stack beneath the reset screen.
            ConfirmPasswordScreen(
                paddingValues = paddingValues,
                message = UIText.StringResource(R.string.confirm_password_description_pin),
                onForgotPassword = onForgotPassword,
                onSuccess = {
                    navController.navigate(SecurityPinBlockResetPinRoute)
                },
                onNavigateUp = if (!routeData.enforced) {
                    { navController.navigateUp() }
                } else {
                    null
                }
            )
        }
        // Mirrors the password confirmation for SSO users, with the same enforced rule. It ends at
        // the same reset destination.
        composable<SecurityPinBlockConfirmNhsRoute> { backStackEntry ->
            val routeData = remember(backStackEntry) {
                navController.getBackStackEntry<SecurityPinBlockConfirmNhsRoute>()
                    .toRoute<SecurityPinBlockConfirmNhsRoute>()
            }

            if (routeData.enforced) {
                BackHandler { }
            }
            ConfirmNhsPasswordScreen(
                paddingValues = paddingValues,
                onNavigateUp = if (!routeData.enforced) {
                    { navController.navigateUp() }
                } else {
                    null
                },
                onSuccess = {
                    navController.navigate(SecurityPinBlockResetPinRoute)
                }
            )
        }
        // The reset screen reads the graph route only so that it can report it to onSuccess once
        // the new PIN is saved.
        composable<SecurityPinBlockResetPinRoute> { backStackEntry ->
            val routeData = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteSecurityPinBlock>().toRoute<NavRouteSecurityPinBlock>()
            }

            // Back is always swallowed here, canNavigateBack is false and onNavigateUp does
            // nothing. Once the PIN reset has begun, the user has to finish it.
            BackHandler { }
            PinSetupScreen(
                progressHeaderState = null,
                paddingValues = paddingValues,
                canNavigateBack = false,
                isReset = true,
                isOnboarding = false,
                onSetupBiometrics = {
                    navController.navigate(SecurityPinBlockBiometrics)
                },
                onPinSetup = remember(onSuccess, routeData) {
                    {
                        onSuccess(routeData)
                    }
                },
                onNavigateUp = { }
            )
        }
        // Biometric setup is reached only from PIN setup. It installs no BackHandler, so system
        // back works as usual here.
        composable<SecurityPinBlockBiometrics> { backStackEntry ->
            val routeData = remember(backStackEntry) {
                navController.getBackStackEntry<NavRouteSecurityPinBlock>().toRoute<NavRouteSecurityPinBlock>()
            }

            BiometricSetupScreen(
                progressHeaderState = null,
                paddingValues = paddingValues,
                isOnboarding = false,
                onComplete = remember(onSuccess, routeData) {
                    {
                        onSuccess(routeData)
                    }
                }
            )
        }
    }
}
