/*
 * Serializable object with no properties, so serializing it encodes no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupRegister
