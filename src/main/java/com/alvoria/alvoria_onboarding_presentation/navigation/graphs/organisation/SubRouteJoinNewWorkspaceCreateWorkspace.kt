/*
 * Serializable navigation route value that carries a chosen organisation together with an example
 * workspace.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

/**
 * Both property types must have kotlinx serializers, or this class fails to compile.
 */
@Serializable
internal data class SubRouteJoinNewWorkspaceCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace,
)
