/*
 * Public serializable singleton with no properties, so it serializes without arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpConfirmEmail
