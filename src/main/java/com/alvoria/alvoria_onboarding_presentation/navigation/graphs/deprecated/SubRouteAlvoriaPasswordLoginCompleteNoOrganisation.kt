/*
 * Serializable singleton route with no properties, told apart from the plain complete route only
 * by type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable
object SubRouteAlvoriaPasswordLoginCompleteNoOrganisation
