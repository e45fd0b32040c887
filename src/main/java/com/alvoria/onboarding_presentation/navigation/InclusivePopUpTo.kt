/*
 * Marks a pop-up-to step inclusive, so the target destination itself is popped as well.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.PopUpToBuilder

internal object InclusivePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
