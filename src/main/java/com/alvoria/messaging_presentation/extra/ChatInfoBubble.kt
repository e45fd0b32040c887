/*
 * Draws a pale yellow rounded bubble with a soft shadow, a 1dp border and 10dp padding around one
 * centered Text, which shows the annotated text when it is not blank and the plain text otherwise.
 */
package com.alvoria.messaging_presentation.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow

@Composable
internal fun ChatInfoBubble(
    modifier: Modifier = Modifier,
    text: String = "",
    annotatedText: AnnotatedString = AnnotatedString(""),
) {
    // One shape shared by shadow, fill and border so their outlines match.
    val bubbleShape = RoundedCornerShape(size = 6.dp)

    // Order matters: shadow behind the fill, border over it, and padding last so the text sits
    // inside the border.
    Box(
        modifier = modifier
            .advancedShadow(
                shape = bubbleShape,
                shadow = Shadow(
                    0.dp,
                    4.dp,
                    10.dp,
                    Color(0x14000000),
                ),
            )
            .background(
                color = Color(0xFFFFF7BA),
                shape = bubbleShape,
            )
            .border(
                width = 1.dp,
                color = Color(0xFFE9E3B4),
                shape = bubbleShape,
            )
            .padding(10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The annotated text wins; the plain text is only shown when it is blank.
        if (!annotatedText.isBlank()) {
            // No color or size is set here; they come from the string's spans or the ambient text
            // style.
            Text(
                text = annotatedText,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        } else {
            // Plain text gets a fixed dark color and 12sp size to match the bubble.
            Text(
                text = text,
                color = Color(0xFF64572E),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        }
    }
}
