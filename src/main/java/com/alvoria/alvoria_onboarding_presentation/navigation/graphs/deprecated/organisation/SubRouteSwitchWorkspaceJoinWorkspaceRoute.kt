/*
 * Serializable route holding the chosen organisation; SelectedOrganisation must itself be
 * serializable or this class fails to compile.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteSwitchWorkspaceJoinWorkspaceRoute(
    val selectedOrganisation: SelectedOrganisation
)
