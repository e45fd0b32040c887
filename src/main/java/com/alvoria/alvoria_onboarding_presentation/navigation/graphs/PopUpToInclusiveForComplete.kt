/*
 * Makes the popUpTo in CompleteNoOrganisationNavOptions also remove the target route itself, not
 * only the entries above it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveForComplete : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
