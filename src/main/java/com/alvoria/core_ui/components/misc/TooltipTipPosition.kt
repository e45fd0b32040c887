/*
 * Enumerates four tip placements for a tooltip, two on top, two on the bottom.
 */
package com.alvoria.core_ui.components.misc

enum class TooltipTipPosition {
    TOP_LEFT,
    TOP_CENTER,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
