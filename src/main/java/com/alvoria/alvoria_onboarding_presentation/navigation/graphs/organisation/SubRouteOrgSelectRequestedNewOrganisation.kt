/*
 * Serializable singleton with no properties, so it encodes with no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectRequestedNewOrganisation
