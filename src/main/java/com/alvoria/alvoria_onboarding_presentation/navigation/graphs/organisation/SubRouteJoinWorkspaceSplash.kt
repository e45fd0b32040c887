/*
 * Serializable object without fields; every reference resolves to the same single instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteJoinWorkspaceSplash
