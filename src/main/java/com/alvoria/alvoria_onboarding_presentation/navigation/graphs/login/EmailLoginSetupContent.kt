/*
 * Shows the two-factor setup screen in the email login flow and turns its callbacks into
 * navigation. A finished setup pushes the code entry route with the contact details the screen
 * returns. When 2FA is already set up, the flow moves on to the 2FA splash route instead.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupScreen
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Content of the 2FA setup destination in the email login graph.
 */
internal class EmailLoginSetupContent(
    private val onboardingProgressState: ProgressHeaderState,
    private val paddingValues: PaddingValues,
    private val navController: NavController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // isOnboarding is false here: this is the login flow. The code-entry route takes the
        // isMobile value the screen hands back.
        TwoFactorAuthSetupScreen(
            onboardingProgressState = onboardingProgressState,
            paddingValues = paddingValues,
            isOnboarding = false,
            onNavigateUp = {
                navController.navigateUp()
            },
            onComplete = { isMobile: Boolean, contact: String ->
                navController.navigate(
                    SubRouteAlvoriaEmailLogin2FASetupCodeEntry(
                        isMobile,
                        contact
                    )
                )
            },
            on2FASetupAlready = {
                navController.navigate(SubRouteAlvoriaEmailLogin2FASplash) {
                    // Removes the setup register route and everything above it before the splash
                    // opens, so pressing back from the splash does not return to setup.
                    this.popUpTo(
                        SubRouteAlvoriaEmailLogin2FASetupRegister
                    ) {
                        // Without inclusive, the register route would stay on the back stack under
                        // the splash.
                        inclusive = true
                    }
                }
            }
        )
    }
}
