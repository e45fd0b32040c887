package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.role.HealthcareRoleSelectScreen
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState

/**
 * Registers [HealthcareRoleSelectScreen] destinations for the onboarding signup flow and for standalone use.
 */
internal fun NavGraphBuilder.healthcareRole(
    navController: NavController,
    paddingValues: PaddingValues,
    onboardingProgressState: ProgressHeaderState,
) {
    // Onboarding variant: shows the shared progress header, and Next moves forward to organisation
    // selection flagged as onboarding with no snackbar.
    composable<HealthcareRoleSelectOnboardingRoute> {
        HealthcareRoleSelectScreen(
            paddingValues = paddingValues,
            onboardingProgressState = onboardingProgressState,
            isOnboarding = true,
            onNavigateUp = { navController.navigateUp() },
            onSuccess = { navController.navigate(NavRouteOrganisationSelect(isSignUp = true, isSwitch = false)) },
        )
    }
    // Standalone variant: no progress header or Next button, so selection finishes by popping back
    // to whichever screen opened it.
    composable<HealthcareRoleSelectRoute> {
        // Disabled back handler; back presses are left to other handlers
        BackHandler(false) {}

        // onNavigateUp is a no-op here; leaving is done through onSuccess, which calls
        // navigateUp.
        HealthcareRoleSelectScreen(
            paddingValues = paddingValues,
            onboardingProgressState = null,
            isOnboarding = false,
            onNavigateUp = {},
            onSuccess = { navController.navigateUp() },
        )
    }
}
