/*
 * A stateless serializable singleton, told apart from its siblings only by its type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaSearchAllOrganisations
