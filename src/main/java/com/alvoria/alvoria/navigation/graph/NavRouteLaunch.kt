package com.alvoria.alvoria.navigation.graph

import com.alvoria.core_ui.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object NavRouteLaunch : NavRoute {
    /**
     * The route is the simple class name, so renaming this object changes the route string.
     */
    override val route = this::class.java.simpleName
}
