package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.PopUpToBuilder

/**
 * Makes a popUpTo inclusive, so the confirm-email route itself is removed;
 * NavigateToConfirmEmailPopUp applies it.
 */
internal object InclusivePopUpConfirmEmail :
    (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTake: PopUpToBuilder) {
        popUpTake.inclusive = true
    }
}
