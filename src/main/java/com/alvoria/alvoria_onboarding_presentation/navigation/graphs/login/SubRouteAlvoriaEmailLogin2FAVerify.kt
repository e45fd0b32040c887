/*
 * Serializable object without properties; the single instance is compared by identity.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaEmailLogin2FAVerify
