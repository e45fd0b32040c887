/*
 * Declares a serializable singleton with no properties, so it carries no arguments.
 */
package com.alvoria.core_ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object QuickSwitchRoute
