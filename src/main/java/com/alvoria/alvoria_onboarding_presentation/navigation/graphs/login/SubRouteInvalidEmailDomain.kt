/*
 * Serializable singleton with no fields, visible only inside this Kotlin module.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteInvalidEmailDomain
