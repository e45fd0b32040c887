/*
 * Shows a shape as an empty clipped Box centred in all the space its parent gives.
 * RoundedRectangleShape builds a rounded-corner shape and hands it to ShapeView, which does the
 * layout.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun RoundedRectangleShape(cornerRadius: Dp, modifier: Modifier) {
    // The one radius applies to all four corners.
    ShapeView(RoundedCornerShape(cornerRadius), modifier)
}

@Composable
fun ShapeView(shape: Shape, modifier: Modifier) {
    // fillMaxSize takes all available space, then wrapContentSize centres the smaller content
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier sizes this Box, not the Column, and the clip is added after the
        // caller's modifiers. With no content, the Box measures zero unless that modifier gives it
        // a size.
        Box(modifier = modifier.clip(shape), contentAlignment = Alignment.TopStart) {}
    }
}
