package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.PopUpToBuilder

/**
 * Makes a popUpTo inclusive, so the target destination itself is removed too;
 * SplashPopUpNavigation uses it.
 */
internal object InclusivePopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTake: PopUpToBuilder) {
        popUpTake.inclusive = true
    }
}
