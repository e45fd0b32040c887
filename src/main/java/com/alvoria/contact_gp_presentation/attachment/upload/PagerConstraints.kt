/*
 * Spans the constrained item across the parent's width and anchors it to the parent's bottom. No
 * top link or height is set, so the height keeps its default sizing.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object PagerConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.width = Dimension.fillToConstraints
    }
}
