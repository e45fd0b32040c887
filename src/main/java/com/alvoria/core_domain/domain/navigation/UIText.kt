/*
 * Holds display text as a literal string, an Android string resource, or a resource format filled
 * with nested UIText arguments, and turns it into a String only when a Context is supplied. Format
 * variants resolve each argument through asString first, then hand the results to String.format
 * with the resource text as the pattern.
 */
package com.alvoria.core_domain.domain.navigation

import android.content.Context
import androidx.annotation.StringRes

sealed class UIText {
    data class DynamicString(
        val text: String,
    ) : UIText()

    data class StringResource(
        @StringRes val resId: Int,
    ) : UIText()

    /**
     * The resource pattern needs a placeholder for each argument; with String.format, extra
     * arguments are ignored and a missing one throws MissingFormatArgumentException.
     */
    data class FormatString(
        @StringRes val format: Int,
        val text: UIText,
    ) : UIText()

    data class FormatStringPair(
        @StringRes val format: Int,
        val textA: UIText,
        val textB: UIText,
    ) : UIText()

    data class FormatStringTriple(
        @StringRes val format: Int,
        val textA: UIText,
        val textB: UIText,
        val textC: UIText,
    ) : UIText()

    data object Empty : UIText()

    fun asString(context: Context): String {
        /**
         * Resolution is recursive, so a FormatString wrapping a StringResource performs two
         * getString lookups, and Empty gives an empty string.
         */
        return when (this) {
            is DynamicString -> text
            is StringResource -> context.getString(resId)
            is FormatString -> String.format(
                context.getString(format),
                text.asString(context),
            )
            is FormatStringPair -> String.format(
                context.getString(format),
                textA.asString(context),
                textB.asString(context),
            )
            is FormatStringTriple -> String.format(
                context.getString(format),
                textA.asString(context),
                textB.asString(context),
                textC.asString(context),
            )
            is Empty -> ""
        }
    }
}
