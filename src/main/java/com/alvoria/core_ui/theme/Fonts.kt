/*
 * Collects seven Roboto font files into one Compose font family, one file per weight from Thin to
 * Black, so text asking for a FontWeight gets the file declared for that weight.
 */
package com.alvoria.core_ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.alvoria.core_ui.R

object Fonts {
    private val RobotoFontFamily = FontFamily(
        Font(R.font.roboto_thin, weight = FontWeight.Thin),
        Font(R.font.roboto_light, weight = FontWeight.Light),
        Font(R.font.roboto, weight = FontWeight.Normal),
        Font(R.font.roboto_medium, weight = FontWeight.Medium),
        Font(R.font.roboto_semibold, weight = FontWeight.SemiBold),
        Font(R.font.roboto_bold, weight = FontWeight.Bold),
        Font(R.font.roboto_black, weight = FontWeight.Black)
    )

    /**
     * The family stays private, so other code reaches Roboto only through this name.
     */
    val defaultFont = RobotoFontFamily
}
