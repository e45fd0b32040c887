/*
 * Makes a popUpTo step also remove its target destination from the back stack.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive: (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
