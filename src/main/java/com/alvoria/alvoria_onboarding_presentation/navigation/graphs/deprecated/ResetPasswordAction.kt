/*
 * Callback that navigates to the reset-password route with no options, so the current screen stays
 * on the back stack beneath it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.ResetAlvoriaPasswordRoute

class ResetPasswordAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ResetAlvoriaPasswordRoute)
    }
}
