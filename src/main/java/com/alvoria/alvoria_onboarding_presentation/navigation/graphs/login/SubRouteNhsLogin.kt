/*
 * Serializable singleton with no properties, so instances of it carry no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable object SubRouteNhsLogin
