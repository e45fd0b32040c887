/*
 * Serializable singleton destination; its route string is the object's simple class name,
 * "AmbientScribeRoute".
 */
package com.alvoria.alvoria.navigation.graph

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object AmbientScribeRoute : NavRoute {
    override val route = this::class.java.simpleName
}
