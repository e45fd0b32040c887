/*
 * Serializable singleton route with no fields, so no data travels with it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import kotlinx.serialization.Serializable

@Serializable object SubRouteOrgSelectRequestedNewOrganisation
