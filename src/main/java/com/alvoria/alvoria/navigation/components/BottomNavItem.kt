/*
 * Describes one bottom navigation entry: its normal, selected and disabled icons, title, target
 * route, optional badge text and flags.
 */
package com.alvoria.alvoria.navigation.components

import com.alvoria.core_ui.navigation.NavRoute

data class BottomNavItem(
    val iconResId: Int,
    val selectedIconResId: Int,
    val titleResId: Int,
    val route: NavRoute,
    val badgeText: String?,
    val showNotice: Boolean,
    val enabled: Boolean,
    val disabledIconResId: Int
)
