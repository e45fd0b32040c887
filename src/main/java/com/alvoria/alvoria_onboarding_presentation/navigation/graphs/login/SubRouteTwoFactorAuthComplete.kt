/*
 * Module-internal serializable singleton with no properties, so it carries no arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteTwoFactorAuthComplete
