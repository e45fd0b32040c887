/*
 * Another property-less serializable singleton, encoding nothing beyond which type it is.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceRequestNewOrg
