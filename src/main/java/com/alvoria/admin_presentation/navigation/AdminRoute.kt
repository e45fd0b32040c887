/*
 * Declares AdminRoute, a serializable singleton that is public, unlike the internal admin routes,
 * so other modules can reference it.
 */
package com.alvoria.admin_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object AdminRoute
