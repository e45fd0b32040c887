/*
 * Serializable navigation destination for the walkthrough, identified by the fixed route string
 * "WalkthroughRoute".
 */
package com.alvoria.onboarding_presentation.navigation

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object WalkthroughRoute : NavRoute {
    override val route: String = "WalkthroughRoute"
}
