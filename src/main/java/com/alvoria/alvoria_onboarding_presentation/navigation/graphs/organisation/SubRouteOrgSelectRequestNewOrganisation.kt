/*
 * Module-internal serializable singleton route; navigating here carries no data at all.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectRequestNewOrganisation
