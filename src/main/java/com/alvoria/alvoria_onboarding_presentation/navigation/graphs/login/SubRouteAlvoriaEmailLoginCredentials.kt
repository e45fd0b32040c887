/*
 * Serializable singleton carrying no data; only its type tells it apart from others.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaEmailLoginCredentials
