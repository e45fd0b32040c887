/*
 * Serializable route object without arguments; unlike LandingRoute, it does not implement
 * NavRoute.
 */
package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object LoginRoute
