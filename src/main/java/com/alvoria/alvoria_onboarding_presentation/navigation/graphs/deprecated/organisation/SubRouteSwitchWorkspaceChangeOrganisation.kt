/*
 * Public serializable singleton route key with no arguments; unlike its internal siblings, other
 * modules can reference it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSwitchWorkspaceChangeOrganisation
