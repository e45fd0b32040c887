/*
 * Serializable data class bundling a selected organisation with an example workspace. Both
 * property types must have serializers for the kotlinx plugin to generate this class's serializer.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteSwitchOrganisationCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace
)
