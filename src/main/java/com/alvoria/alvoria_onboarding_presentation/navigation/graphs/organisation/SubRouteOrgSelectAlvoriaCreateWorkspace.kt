/*
 * Serializable data class holding one ExampleWorkspace, which must itself be serializable for this
 * to compile.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteOrgSelectAlvoriaCreateWorkspace(val exampleWorkspace: ExampleWorkspace)
