/*
 * Serializable singleton route with no properties; all references share its one instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable
object SubRouteAlvoriaPasswordLoginLogin
