/*
 * Serializable singleton route with no arguments that, unlike the internal routes beside it, is
 * public outside the module.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSwitchWorkspaceSwitchWorkspaceRoute
