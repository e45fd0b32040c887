/*
 * Marks a pop-up-to step inclusive; LoginNavOptions applies it to LoginRoute.
 */
package com.alvoria.onboarding_presentation.navigation

import androidx.navigation.PopUpToBuilder

internal object LoginPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
