/*
 * Serializable route object with no fields, so it carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceChangeOrganisation
