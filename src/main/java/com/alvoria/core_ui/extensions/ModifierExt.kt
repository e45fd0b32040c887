package com.alvoria.core_ui.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Draws a blurred, offset shadow of the given shape behind the content.
 */
fun Modifier.advancedShadow(shadow: Shadow, shape: Shape): Modifier = drawBehind {
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        color = Color.Transparent.toArgb()
        setShadowLayer(shadow.radius.toPx(), shadow.offsetX.toPx(), shadow.offsetY.toPx(), shadow.color.toArgb())
    }
    val outline = shape.createOutline(size, layoutDirection, this)
    drawIntoCanvas { it.drawOutline(outline, paint) }
}

/**
 * Fades the content out where the brush is transparent.
 */
fun Modifier.fadingEdge(brush: Brush): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * While disabled, every touch on this element and its children is consumed before they see it.
 */
fun Modifier.gesturesDisabled(disabled: Boolean = true): Modifier =
    if (disabled) {
        pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    } else {
        this
    }
