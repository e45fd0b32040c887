/*
 * Serializable singleton route with no fields, so it carries no navigation arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaLoginCompleteRoute
