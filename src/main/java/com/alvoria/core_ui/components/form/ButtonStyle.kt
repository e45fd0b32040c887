/*
 * Maps each of three button styles to background, border and text colors drawn from a theme color
 * set.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.theme.AlvoriaColors

enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    DESTRUCTIVE,
    ;

    fun backgroundColor(colors: AlvoriaColors, enabled: Boolean) =
        when (this) {
            // Only PRIMARY reacts to enabled; the other styles keep a fixed white background.
            PRIMARY -> if (enabled) colors.buttonPrimaryBackground else colors.buttonPrimaryDisabledBackground
            SECONDARY -> Color.White
            DESTRUCTIVE -> Color.White
        }

    fun borderColor(colors: AlvoriaColors, enabled: Boolean) =
        when (this) {
            // A disabled primary button reuses its disabled background color for the border.
            PRIMARY -> if (enabled) colors.buttonPrimaryBorder else colors.buttonPrimaryDisabledBackground
            SECONDARY -> colors.buttonSecondaryBorder
            DESTRUCTIVE -> colors.buttonSecondaryBorder
        }

    fun textColor(colors: AlvoriaColors) =
        when (this) {
            PRIMARY -> colors.buttonPrimaryText
            SECONDARY -> colors.buttonSecondaryText
            // Destructive text borrows the action sheet's destructive color.
            DESTRUCTIVE -> colors.actionSheetDestructiveTextColor
        }
}
