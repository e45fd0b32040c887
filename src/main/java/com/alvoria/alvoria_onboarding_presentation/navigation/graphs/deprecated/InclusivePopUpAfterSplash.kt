package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.PopUpToBuilder

/**
 * Makes a popUpTo inclusive, so the splash route itself is removed; NavigateToSplashPopUp applies
 * it.
 */
internal object InclusivePopUpAfterSplash :
    (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTake: PopUpToBuilder) {
        popUpTake.inclusive = true
    }
}
