/*
 * Names four tooltip tip positions, two at the top and two at the bottom.
 */
package com.alvoria.core_ui.components.tooltip

enum class TooltipTipPosition {
    TOP_LEFT,
    TOP_CENTER,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
