/*
 * Serializable navigation destination with no arguments, shared as one object instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object NHSLoginRoute
