/*
 * Sets inclusive on a popUpTo builder and can be passed as that block's lambda.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
