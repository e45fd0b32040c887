package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.NavController
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * A reusable action invoked upon successful account authentication.
 *
 * It determines the subsequent navigation flow:
 * - If an Alvoria login was **already completed** before, it triggers [onSuccess]
 *   to finalize the flow.
 * - If it is a **first-time login**, it marks the login complete in [userPreferences]
 *   and shows the login complete screen, removing the Two-Factor Authentication
 *   splash screen from the back stack.
 */
internal class LoginCompletionAction(
    private val userPreferences: UserPreferences,
    private val onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
    private val gp: GPContact?,
    private val feature: AlvoriaFeature,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Checked before marking, so only the first completed login reaches the else branch.
        if (userPreferences.completedAlvoriaLogin()) {
            // Logged in before, so finish straight away
            onSuccess.invoke(
                gp,
                feature,
                SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash
            )
        } else {
            // Mark first account login as complete in preferences
            userPreferences.alvoriaLoginCompleted()

            // Show the login complete screen
            navController.navigate(
                route = SubRouteAlvoriaPasswordLoginComplete,
                builder = PopUpToTwoFactorSplashOptions,
            )
        }
    }
}
