/*
 * Builds Compose annotated strings that set one phrase in a chosen font weight between
 * normal-weight text, resolving each UIText piece with an Android Context. The sealed class has
 * two shapes, and asString switches on the subtype to append spans in order: prefix, then the
 * weighted content, then an optional suffix. All spans share the same fontSize and color, and only
 * the middle span uses fontWeight.
 */
package com.alvoria.core_ui.model

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.alvoria.core_domain.domain.navigation.UIText

sealed class UIAnnotatedText {

    /**
     * The weighted content sits between a prefix and a suffix.
     */
    data class BoldSingle(
        val prefix: UIText,
        val boldContent: UIText,
        val suffix: UIText,
        val fontSize: TextUnit,
        val color: Color,
        val fontWeight: FontWeight
    ) : UIAnnotatedText()

    /**
     * Has no suffix, so the weighted content ends the text.
     */
    data class BoldSuffix(
        val prefix: UIText,
        val boldContent: UIText,
        val fontSize: TextUnit,
        val color: Color,
        val fontWeight: FontWeight
    ) : UIAnnotatedText()

    /**
     * The UIText values are resolved when this is called, and each call builds a new
     * AnnotatedString.
     */
    fun asString(
        context: Context
    ) = when (this) {
        is BoldSingle -> {
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = fontSize,
                        color = color,
                        fontWeight = FontWeight.Normal,
                    )
                ) {
                    append(prefix.asString(context))
                }
                withStyle(
                    SpanStyle(
                        fontSize = fontSize,
                        color = color,
                        fontWeight = fontWeight,
                    )
                ) {
                    // Adds a space on each side, so "Pay", "5" and "now" give "Pay 5 now".
                    append(" ${boldContent.asString(context)} ")
                }
                withStyle(
                    SpanStyle(
                        fontSize = fontSize,
                        color = color,
                        fontWeight = FontWeight.Normal,
                    )
                ) {
                    append(suffix.asString(context))
                }
            }
        }

        is BoldSuffix -> {
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = fontSize,
                        color = color,
                        fontWeight = FontWeight.Normal,
                    )
                ) {
                    append(prefix.asString(context))
                }
                withStyle(
                    SpanStyle(
                        fontSize = fontSize,
                        color = color,
                        fontWeight = fontWeight,
                    )
                ) {
                    // Adds only a leading space, so "Pay" and "5" give "Pay 5".
                    append(" ${boldContent.asString(context)}")
                }
            }
        }
    }
}
