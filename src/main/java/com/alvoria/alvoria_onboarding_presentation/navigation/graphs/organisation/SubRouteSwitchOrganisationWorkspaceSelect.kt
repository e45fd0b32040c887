/*
 * Serializable route holding the chosen organisation; SelectedOrganisation needs its own
 * serializer for this class to encode.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteSwitchOrganisationWorkspaceSelect(
    val selectedOrganisation: SelectedOrganisation,
)
