/*
 * A serializable singleton with no fields, identified only by its type when encoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaLoginNhsCompleteNoOrganisationRoute
