/*
 * Immutable screen state: the toggle rows, empty until loaded.
 */
package com.alvoria.home_presentation.recent

data class RecentItemOptionsState(
    val items: List<RecentItemOptionRowItem> = listOf(),
)
