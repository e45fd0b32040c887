package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

/**
 * Marks the alvoria login complete and reports success with the gp, the feature
 * and the complete destination.
 */
internal class LoginCompleteOnSuccess(
    private val userPreferences: UserPreferences,
    private val onSuccess: (GPContact?, AlvoriaFeature, Any) -> Unit,
    private val gp: GPContact?,
    private val feature: AlvoriaFeature,
) : () -> Unit {
    override fun invoke() {
        // Set before the callback runs, so the flag is already recorded whatever the callback
        // does.
        userPreferences.alvoriaLoginCompleted()
        // The gp may be null here. The complete route goes as the third argument.
        onSuccess(gp, feature, SubRouteAlvoriaPasswordLoginComplete)
    }
}
