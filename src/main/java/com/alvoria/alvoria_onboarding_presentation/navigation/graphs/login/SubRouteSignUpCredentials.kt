/*
 * Public argument-free serializable object whose single instance every reference to it shares.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpCredentials
