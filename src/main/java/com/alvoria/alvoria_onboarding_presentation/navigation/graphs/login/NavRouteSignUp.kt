/*
 * Public serializable singleton with no properties, so its serialized form carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object NavRouteSignUp
