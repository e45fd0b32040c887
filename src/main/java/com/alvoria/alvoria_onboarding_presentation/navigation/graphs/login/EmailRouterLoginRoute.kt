/*
 * Declares a serializable object that serves as a type-safe navigation route key.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object EmailRouterLoginRoute
