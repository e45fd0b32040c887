/*
 * Implements a one-argument function type, so an instance can be passed wherever a (String) ->
 * Unit callback is expected.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.NavRouteConfirmAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

class ConfirmAccountAction(
    private val navController: NavController,
    private val feature: AlvoriaFeature,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Builds the route from the received string and feature.value, then pops the back stack
        // through the login sub-route.
        navController.navigate(
            NavRouteConfirmAccount(
                it,
                feature.value
            ),
            builder = ConfirmAccountNavOptions
        )
    }
}
