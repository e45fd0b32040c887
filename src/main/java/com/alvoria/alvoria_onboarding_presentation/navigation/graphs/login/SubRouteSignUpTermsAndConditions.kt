/*
 * Public serializable singleton with no fields, so nothing but its type gets serialized.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpTermsAndConditions
