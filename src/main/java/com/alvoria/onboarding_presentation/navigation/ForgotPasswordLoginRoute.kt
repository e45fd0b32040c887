/*
 * Serializable singleton route object that has no arguments and does not implement NavRoute.
 */
package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ForgotPasswordLoginRoute
