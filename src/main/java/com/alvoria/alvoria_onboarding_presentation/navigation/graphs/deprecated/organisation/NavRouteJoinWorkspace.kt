/*
 * Serializable singleton route with no arguments, so every navigation to it carries identical
 * data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object NavRouteJoinWorkspace
