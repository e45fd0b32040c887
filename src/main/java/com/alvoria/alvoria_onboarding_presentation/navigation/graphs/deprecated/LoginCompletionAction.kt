package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Shows the completion screen only while completedAlvoriaLogin() is false and the feature is
 * neither AUTH nor BANNER; otherwise it hands control to onSuccess.
 */
class LoginCompletionAction(
    private val userPreferences: UserPreferences,
    private val feature: AlvoriaFeature,
    private val onSuccess: (GPContact, AlvoriaFeature, Any) -> Unit,
    private val gp: GPContact,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Login already completed, or an auth/banner flow: hand over to the caller
        if (userPreferences.completedAlvoriaLogin() || feature == AlvoriaFeature.AUTH || feature == AlvoriaFeature.BANNER) {
            // The login sub-route is passed as the third, untyped argument.
            onSuccess(gp, feature, SubRouteAlvoriaPasswordLoginLogin)
        } else {
            // First completed login: remember it and show the completion screen
            userPreferences.alvoriaLoginCompleted()
            navController.navigate(
                route = SubRouteAlvoriaPasswordLoginComplete,
                builder = LoginCompleteNavOptions
            )
        }
    }
}
