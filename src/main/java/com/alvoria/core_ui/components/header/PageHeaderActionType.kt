/*
 * Declares the click handler, disabled flag and drawable resource id that a header action exposes.
 */
package com.alvoria.core_ui.components.header

interface PageHeaderActionType {
    val onClick: (() -> Unit)?
    val disabled: Boolean
    val icon: Int
}
