package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.PopUpToBuilder

/** Makes the pop-up include the complete destination itself. */
internal object LoginCompletePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Without this, the complete destination would stay on the back stack.
        popUpTo.inclusive = true
    }
}
