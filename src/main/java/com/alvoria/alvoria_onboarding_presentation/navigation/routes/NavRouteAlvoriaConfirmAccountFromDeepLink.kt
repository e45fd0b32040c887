/*
 * A property-free serializable singleton, so this destination takes no arguments when serialized.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object NavRouteAlvoriaConfirmAccountFromDeepLink
