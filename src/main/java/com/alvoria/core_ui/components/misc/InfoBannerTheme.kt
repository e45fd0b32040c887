/*
 * Maps each banner kind to a background color, an icon drawable, an icon tint and a text color
 * through computed properties that switch on the enum value.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.R
import com.alvoria.core_ui.theme.brandGreen100
import com.alvoria.core_ui.theme.night
import com.alvoria.core_ui.theme.primaryBlue100

enum class InfoBannerTheme {
    INFO, WARNING, ALVORIA;

    /**
     * Each property's when lists all three constants with no else branch, so adding a constant
     * will not compile until every property handles it.
     */
    val backgroundColor
        get() = when (this) {
            InfoBannerTheme.INFO -> Color(0xFFEDF5FD)
            InfoBannerTheme.WARNING -> Color(0xFFFFF7F5)
            InfoBannerTheme.ALVORIA -> Color(0xFFF4FBFB)

        }

    val icon
        get() = when (this) {
            InfoBannerTheme.INFO -> R.drawable.info
            InfoBannerTheme.WARNING -> R.drawable.alert_triangle
            InfoBannerTheme.ALVORIA -> R.drawable.magnets_plain
        }

    val iconTint
        get() = when (this) {
            InfoBannerTheme.INFO -> Color.primaryBlue100
            // WARNING uses the same literal color for both icon and text, while ALVORIA tints its
            // icon differently from its text.
            InfoBannerTheme.WARNING -> Color(0xFFB73F1A)
            InfoBannerTheme.ALVORIA -> Color.brandGreen100
        }
    val textColor
        get() = when (this) {
            InfoBannerTheme.INFO -> Color.primaryBlue100
            InfoBannerTheme.WARNING -> Color(0xFFB73F1A)
            InfoBannerTheme.ALVORIA -> Color.night
        }
}
