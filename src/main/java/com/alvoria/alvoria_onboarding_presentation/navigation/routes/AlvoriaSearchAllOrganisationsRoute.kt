/*
 * Serializable singleton route holding no state, so navigation passes no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaSearchAllOrganisationsRoute
