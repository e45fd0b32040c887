/*
 * Fieldless serializable singleton, visible outside its module, so other modules can reference it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteOrgSelectAlvoriaSelectOrganisation
