/*
 * Module-internal serializable singleton with no arguments, so its type alone names the route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteSwitchWorkspaceRequestedNewOrganisation
