package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.PopUpToBuilder

/** Makes the pop-up include the no-organisation destination itself. */
internal object NoOrganisationPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Without this, the no-organisation destination would stay on the back stack.
        popUpTo.inclusive = true
    }
}
