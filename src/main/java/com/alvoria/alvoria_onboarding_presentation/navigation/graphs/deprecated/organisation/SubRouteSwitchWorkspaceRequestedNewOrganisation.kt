/*
 * Internal serializable singleton route; with no properties, each use refers to one shared
 * instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceRequestedNewOrganisation
