/*
 * Serializable singleton route with no arguments, so its encoded form has no fields.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceRequestNewOrganisation
