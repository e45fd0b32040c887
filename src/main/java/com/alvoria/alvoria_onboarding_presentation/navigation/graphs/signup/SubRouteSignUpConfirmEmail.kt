/*
 * Serializable singleton with no properties, so there are no arguments to pass or restore.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpConfirmEmail
