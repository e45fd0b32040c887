/*
 * Serializable singleton with no properties, so it holds no data of its own.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable object NavRouteJoinNewWorkspace
