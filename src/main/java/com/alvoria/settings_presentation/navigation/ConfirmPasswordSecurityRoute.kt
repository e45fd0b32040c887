package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
/**
 * Route to the password confirmation screen for security access.
 */
object ConfirmPasswordSecurityRoute
