/*
 * A serializable singleton holding no state; every reference is the same instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountNhsSplashRoute
