/*
 * Serializable field-free singleton; unlike the other objects here it is public, not internal.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteOrgSelectSelectOrganisation
