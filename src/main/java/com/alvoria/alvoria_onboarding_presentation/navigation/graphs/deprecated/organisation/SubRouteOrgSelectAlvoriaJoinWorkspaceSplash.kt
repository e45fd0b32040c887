/*
 * Serializable holder of one selected organisation, a type separate from the join-workspace one
 * though their fields match.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteOrgSelectAlvoriaJoinWorkspaceSplash(
    val selectedOrganisation: SelectedOrganisation,
)
