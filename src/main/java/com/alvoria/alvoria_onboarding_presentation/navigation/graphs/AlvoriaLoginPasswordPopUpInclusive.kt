/*
 * Marks a popUpTo navigation option inclusive, so the target destination itself is popped too.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.PopUpToBuilder

object AlvoriaLoginPasswordPopUpInclusive : PopUpToBuilder.() -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
