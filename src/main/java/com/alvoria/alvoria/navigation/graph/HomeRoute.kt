/*
 * Module-internal serializable destination whose route string is its simple class name,
 * "HomeRoute".
 */
package com.alvoria.alvoria.navigation.graph

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object HomeRoute : NavRoute {
    override val route = this::class.java.simpleName
}
