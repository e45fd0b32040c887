/*
 * Declares a serializable route value that carries a selected organisation and an example
 * workspace.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

/**
 * Both property types must be serializable, or the plugin-generated serializer fails to compile.
 */
@Serializable
internal data class SubRouteOrgSelectAlvoriaCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace,
)
