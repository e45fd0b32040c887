/*
 * A stateless serializable singleton; all references share the one instance and carry no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaLoginCreateAccountCompleteRoute
