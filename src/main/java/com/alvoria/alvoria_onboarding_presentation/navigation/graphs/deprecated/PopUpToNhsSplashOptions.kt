/*
 * Builds navigation options that clear the back stack back to the NHS splash route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaCreateAccountNhsSplashRoute

internal class PopUpToNhsSplashOptions : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(navOptionsBuilder: NavOptionsBuilder) =
        navOptionsBuilder.popUpTo(AlvoriaCreateAccountNhsSplashRoute) {
            // Inclusive also removes the splash entry itself, so back cannot return to it.
            inclusive = true
        }
}
