/*
 * Serializable singleton with no fields; every reference points to the same one instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaEmailLogin2FASetupRegister
