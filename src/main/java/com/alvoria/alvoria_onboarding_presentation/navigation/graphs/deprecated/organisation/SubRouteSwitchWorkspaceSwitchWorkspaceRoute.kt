/*
 * Public serializable singleton route without arguments; its encoded form carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSwitchWorkspaceSwitchWorkspaceRoute
