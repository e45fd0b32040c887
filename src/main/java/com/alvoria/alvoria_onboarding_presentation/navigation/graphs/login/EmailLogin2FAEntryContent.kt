/*
 * Shows the two-factor code entry screen in the email login flow and sends the user on according
 * to the result it reports. invoke builds a view model tied to the current ViewModelStoreOwner. It
 * passes that view model, the shared progress header and the padding to the screen, and turns the
 * screen's callbacks into NavController calls. A finished result leads to organisation selection,
 * security PIN setup or onSuccess.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteOnboardingSecuritySetup
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryScreen
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.twoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Content of the 2FA code entry destination in the email login graph.
 */
internal class EmailLogin2FAEntryContent(
    private val onboardingProgressState: ProgressHeaderState,
    private val paddingValues: PaddingValues,
    private val navController: NavController,
    private val onSuccess: () -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // When no ViewModelStoreOwner is provided, the let block is skipped and this destination
        // draws nothing.
        LocalViewModelStoreOwner.current?.let { it ->
            val twoFactorAuthCodeEntryViewModel = twoFactorAuthCodeEntryViewModel(
                false,
                "",
                false,
                it
            )
            TwoFactorAuthCodeEntryScreen(
                twoFactorAuthCodeEntryViewModel,
                onboardingProgressState,
                paddingValues,
                onNavigateUp = {
                    navController.navigateUp()
                },
                onComplete = { result: OnboardingSectionResult ->
                    when {
                        // The checks run in order, so a result that needs both organisation
                        // selection and a security PIN goes to organisation selection first;
                        // onSuccess runs only when neither flag is set.
                        result.requiresOrganisationSelect -> navController.navigate(
                            SubRouteAlvoriaEmailLoginCompleteNoOrganisation
                        ) {
                            // With inclusive set, the splash route and every entry above it leave
                            // the back stack, so pressing back from organisation selection skips
                            // the 2FA screens.
                            this.popUpTo(SubRouteAlvoriaEmailLogin2FASplash) { inclusive = true }
                        }

                        result.requiresSecurityPin -> navController.navigate(
                            NavRouteOnboardingSecuritySetup
                        ) {
                            // Same pop as the organisation branch, so back from PIN setup also
                            // skips the 2FA screens.
                            this.popUpTo(SubRouteAlvoriaEmailLogin2FASplash) { inclusive = true }
                        }

                        else -> onSuccess()
                    }
                }
            )
        }
    }
}
