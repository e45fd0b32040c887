/*
 * Finishes a password login for a flow that already has a GP: the gp and feature given at
 * construction go to onSuccess, as the password screen's own success path does when a GP is
 * present.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.gp_domain.model.GPContact

internal class CompleteLoginAndSucceed(
    private val userPreferences: UserPreferences,
    private val onSuccess: (gp: GPContact?, feature: AlvoriaFeature, nextRoute: Any?) -> Unit,
    private val gp: GPContact?,
    private val feature: AlvoriaFeature
) : () -> Unit {

    override fun invoke() {
        // Completion must be recorded before onSuccess runs. SubRouteAlvoriaPasswordLoginComplete
        // is passed as nextRoute.
        userPreferences.alvoriaLoginCompleted()
        onSuccess(gp, feature, SubRouteAlvoriaPasswordLoginComplete)
    }
}
