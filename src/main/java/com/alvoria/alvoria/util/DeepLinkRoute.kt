/*
 * Pairs a route type with its payload, whose type depends on the route.
 */
package com.alvoria.alvoria.util

data class DeepLinkRoute(
    val type: DeepLinkRouteType,
    val data: Any
)
