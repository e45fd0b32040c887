/*
 * Serializable route carrying both the selected organisation and an example workspace, so both are
 * encoded into the route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

/**
 * Both property types need kotlinx serializers for this annotation to compile.
 */
@Serializable
internal data class SubRouteSwitchWorkspaceCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace
)
