/*
 * Serializable singleton navigation route that also supplies a fixed string through NavRoute.
 */
package com.alvoria.onboarding_presentation.navigation

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object CountrySelectRoute : NavRoute {
    override val route: String = "CountrySelectRoute"
}
