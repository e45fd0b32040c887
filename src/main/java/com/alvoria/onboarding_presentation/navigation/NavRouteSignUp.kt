/*
 * Serializable singleton route object that has no arguments and no NavRoute route string.
 */
package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavRouteSignUp
