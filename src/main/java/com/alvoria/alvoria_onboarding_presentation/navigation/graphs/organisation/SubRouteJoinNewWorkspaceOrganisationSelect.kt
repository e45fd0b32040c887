/*
 * Serializable route with no arguments; as an object, only one instance exists.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinNewWorkspaceOrganisationSelect
