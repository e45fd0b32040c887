/*
 * Shrinks a Compose Text's font until its layout stops overflowing. Each layout pass reports
 * overflow to onTextLayout, which lowers the remembered size by step and so forces another layout,
 * while drawWithContent holds back drawing until readyToDraw turns true, so the oversized passes
 * are never seen. Both states are keyed on text and range and restart from the largest size when
 * either changes.
 */
package com.alvoria.core_ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Text that starts at fontSizeRange.max and shrinks by step until it fits its bounds and
 * maxLines, never below fontSizeRange.min. It is drawn only once the size is settled.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    var fontSizeValue by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSizeValue.sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = {
            if ((it.didOverflowHeight || it.didOverflowWidth) && !readyToDraw) {
                val next = fontSizeValue - fontSizeRange.step.value
                // Example: max 20, step 2, min 15 goes 20, 18, 16; the next value, 14, is at or
                // below min, so the size clamps to 15 and the text is drawn even if it still
                // overflows.
                if (next <= fontSizeRange.min.value) {
                    fontSizeValue = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    fontSizeValue = next
                }
            } else {
                readyToDraw = true
            }
        },
    )
}
