/*
 * Field-free serializable route object; reaching it passes no data to the destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaLoginPasswordRoute
