/*
 * Serializable singleton without properties; it takes no arguments when used or decoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaSelectOrganisation
