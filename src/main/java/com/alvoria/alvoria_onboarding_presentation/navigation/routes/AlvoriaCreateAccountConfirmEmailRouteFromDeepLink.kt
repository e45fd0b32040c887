/*
 * A serializable object with no fields, so it encodes with no arguments and has one instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountConfirmEmailRouteFromDeepLink
