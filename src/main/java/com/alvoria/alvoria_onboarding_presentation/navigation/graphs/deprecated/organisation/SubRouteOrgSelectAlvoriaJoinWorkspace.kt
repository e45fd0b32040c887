/*
 * Serializable holder of one selected organisation; encoding includes that field, so
 * SelectedOrganisation needs its own serializer.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteOrgSelectAlvoriaJoinWorkspace(
    val selectedOrganisation: SelectedOrganisation,
)
