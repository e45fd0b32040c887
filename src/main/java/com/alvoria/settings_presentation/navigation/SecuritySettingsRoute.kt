/*
 * Serializable singleton implementing NavRoute that gives a fixed route string matching its name.
 */
package com.alvoria.settings_presentation.navigation

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable object SecuritySettingsRoute : NavRoute {
    override val route = "SecuritySettingsRoute"

}
