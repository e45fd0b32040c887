/*
 * Maps each banner severity to its background, border and icon tint colors, all read from a
 * palette passed in by the caller. WarningBanner calls all three mappers with the current theme
 * palette.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.theme.AlvoriaColors

enum class WarningBannerType {
    INFO, WARNING, ERROR;

    /**
     * These are exhaustive whens, so adding a constant requires a branch in each of the three
     * mappers.
     */
    fun backgroundColor(colors: AlvoriaColors): Color {
        return when (this) {
            INFO -> colors.warningBannerInfoBackground
            WARNING -> colors.warningBannerWarningBackground
            ERROR -> colors.warningBannerErrorBackground
        }
    }

    fun borderColor(colors: AlvoriaColors): Color {
        return when (this) {
            INFO -> colors.warningBannerInfoBorder
            WARNING -> colors.warningBannerWarningBorder
            ERROR -> colors.warningBannerErrorBorder
        }
    }

    fun tintColor(colors: AlvoriaColors): Color {
        return when (this) {
            INFO -> colors.warningBannerInfoTintColor
            WARNING -> colors.warningBannerWarningTintColor
            ERROR -> colors.warningBannerErrorTintColor
        }
    }
}
