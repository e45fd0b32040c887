/*
 * Stretches the constrained item across the parent's full width and, vertically, from 10 dp below
 * the close reference down to the top of the info reference.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class InfoConstraints(
    private val close: ConstrainedLayoutReference,
    private val info: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(close.bottom, margin = 10.dp)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(info.top)
        // Because both sizes are fillToConstraints, they follow these links rather than the
        // content, so the item fills exactly the gap between the links.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
