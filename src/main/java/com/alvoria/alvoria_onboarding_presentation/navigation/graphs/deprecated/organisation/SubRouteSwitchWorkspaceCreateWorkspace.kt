/*
 * Serializable route that carries the selected organisation and an example workspace as its
 * arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

/**
 * Both property types must be serializable too, because the plugin serializes every constructor
 * property; being a data class, two instances with equal arguments compare equal.
 */
@Serializable
data class SubRouteSwitchWorkspaceCreateWorkspace(
    val selectedOrganisation: SelectedOrganisation,
    val exampleWorkspace: ExampleWorkspace,
)
