package com.alvoria.alvoria.activity

import androidx.navigation.PopUpToBuilder

/**
 * Makes a popUpTo operation also remove the destination it pops up to.
 * 
 * Used with the launch route so the launch screen itself is removed from the back stack.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Without this, popUpTo would leave the target destination itself on the stack.
        builder.inclusive = true
    }
}
