/*
 * The argument-free destination for the reset graph's PIN setup step.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object SetSecurityPinResetRoute
