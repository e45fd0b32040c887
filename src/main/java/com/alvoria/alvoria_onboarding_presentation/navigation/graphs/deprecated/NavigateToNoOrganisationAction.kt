/*
 * Builds a no-argument action that opens the no-organisation completion route and clears part of
 * the back stack first.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavController

/**
 * Navigate to the no-organisation screen.
 */
fun NavController.toNoOrganisationAction(): () -> Unit = object : () -> Unit {
    override fun invoke() {
        // The builder pops up to the setup register route inclusively, which removes the register
        // screen and everything above it.
        navigate(
            route = SubRouteAlvoriaPasswordLoginCompleteNoOrganisation,
            builder = NoOrganisationPopUpToRegisterOptions
        )
    }
}
