/*
 * Declares a serializable, argument-free route object for the account confirmation destination.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteConfirmAccount
