/*
 * Pins a fixed 50 by 50 dp square to the parent's top edge, inset 10 dp from its end edge, as a
 * constrainAs block.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object CloseButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end, margin = 10.dp)
        constrain.width = Dimension.value(50.dp)
        constrain.height = Dimension.value(50.dp)
    }
}
