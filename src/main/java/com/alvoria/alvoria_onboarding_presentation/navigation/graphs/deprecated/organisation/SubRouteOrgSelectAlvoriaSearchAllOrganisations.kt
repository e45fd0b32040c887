/*
 * Serializable singleton with no fields, so it encodes without argument data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaSearchAllOrganisations
