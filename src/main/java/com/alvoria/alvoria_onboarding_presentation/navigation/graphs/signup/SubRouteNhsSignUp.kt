/*
 * Serializable singleton with no properties, so its encoded form carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteNhsSignUp
