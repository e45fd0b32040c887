/*
 * One tab bar entry: route, optional badge text, notice flag, enabled state.
 */
package com.alvoria.alvoria.activity

import com.alvoria.alvoria.navigation.TabRoute

data class TabBarItem(
    val tab: TabRoute,
    val badgeText: String?,
    val showNotice: Boolean = false,
    val enabled: Boolean,
)
