/*
 * Declares a module-internal serializable route object for the invalid email domain destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteInvalidEmailDomain
