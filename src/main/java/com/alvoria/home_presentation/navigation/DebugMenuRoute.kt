/*
 * A serializable object with no fields, whose type alone identifies the debug menu route.
 */
package com.alvoria.home_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object DebugMenuRoute
