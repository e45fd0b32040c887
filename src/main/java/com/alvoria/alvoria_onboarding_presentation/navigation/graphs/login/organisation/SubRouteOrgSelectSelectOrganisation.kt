/*
 * Serializable singleton route holding no data; nothing is passed along with it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

import kotlinx.serialization.Serializable

@Serializable object SubRouteOrgSelectSelectOrganisation
