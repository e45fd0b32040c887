/*
 * Serializable singleton route with no properties, so it carries only its type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable
object SubRouteAlvoriaPasswordLoginComplete
