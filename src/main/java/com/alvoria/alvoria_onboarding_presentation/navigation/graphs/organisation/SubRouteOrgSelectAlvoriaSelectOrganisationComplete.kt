/*
 * Stateless serializable object; decoding always yields this one shared instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaSelectOrganisationComplete
