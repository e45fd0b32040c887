/*
 * Serializable singleton with no fields; as a data object, its toString gives its plain name.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal data object SubRouteAlvoriaEmailLogin2FASetupComplete
