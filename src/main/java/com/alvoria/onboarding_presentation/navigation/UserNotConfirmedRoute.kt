/*
 * Serializable destination that also implements NavRoute, with a fixed string route equal to its
 * name.
 */
package com.alvoria.onboarding_presentation.navigation

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object UserNotConfirmedRoute : NavRoute {
    override val route = "UserNotConfirmedRoute"
}
