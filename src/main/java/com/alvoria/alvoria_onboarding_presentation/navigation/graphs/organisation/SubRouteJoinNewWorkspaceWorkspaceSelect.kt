/*
 * Serializable route value that carries only the selected organisation.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

/**
 * SelectedOrganisation must have a kotlinx serializer for this class to compile.
 */
@Serializable
internal data class SubRouteJoinNewWorkspaceWorkspaceSelect(
    val selectedOrganisation: SelectedOrganisation,
)
