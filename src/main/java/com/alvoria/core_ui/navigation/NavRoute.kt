package com.alvoria.core_ui.navigation

/**
 * A destination addressed by its route string.
 */
interface NavRoute {
    val route: String
}
