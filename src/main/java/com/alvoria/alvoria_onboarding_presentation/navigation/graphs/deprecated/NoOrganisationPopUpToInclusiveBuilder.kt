/*
 * Makes popUpTo remove the target destination as well.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.PopUpToBuilder

internal val NoOrganisationPopUpToInclusiveBuilder: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
