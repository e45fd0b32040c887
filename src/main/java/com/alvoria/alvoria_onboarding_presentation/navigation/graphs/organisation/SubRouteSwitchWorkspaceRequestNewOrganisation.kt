/*
 * Serializable singleton with no properties, so its type alone identifies this module-internal
 * route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceRequestNewOrganisation
