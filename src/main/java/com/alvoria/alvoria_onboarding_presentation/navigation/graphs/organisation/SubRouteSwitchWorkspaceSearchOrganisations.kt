/*
 * Serializable singleton with no properties, so its encoded form carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceSearchOrganisations
