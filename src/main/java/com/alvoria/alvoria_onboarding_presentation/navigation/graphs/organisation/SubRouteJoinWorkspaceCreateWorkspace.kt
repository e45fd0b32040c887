/*
 * Serializable route carrying one ExampleWorkspace, which must therefore have a serializer of its
 * own.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import kotlinx.serialization.Serializable

@Serializable
data class SubRouteJoinWorkspaceCreateWorkspace(
    val exampleWorkspace: ExampleWorkspace,
)
