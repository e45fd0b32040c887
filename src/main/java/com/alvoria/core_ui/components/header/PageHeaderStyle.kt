/*
 * Maps each header style to its colors and status bar icon setting. BRAND puts white title and
 * subtitle text on brand green with dark status bar icons turned off. BASIC puts default black
 * text and a grey subtitle on white, with dark status bar icons.
 */
package com.alvoria.core_ui.components.header

import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.theme.blackDefault
import com.alvoria.core_ui.theme.brandGreen100

enum class PageHeaderStyle {
    BRAND,
    BASIC;

    val backgroundColor
        get() = when (this) {
            BRAND -> Color.brandGreen100
            BASIC -> Color.White
        }

    val textColor
        get() = when (this) {
            BRAND -> Color.White
            BASIC -> Color.blackDefault
        }

    val subtitleTextColor
        get() = when (this) {
            BRAND -> Color.White
            BASIC -> Color(0xFFB2B2B2)
        }

    val darkStatusBarIcons
        get() = when (this) {
            BRAND -> false
            BASIC -> true
        }
}
