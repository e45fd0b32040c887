/*
 * Serializable key carrying a password and an email, both required and non-null.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailConfirmRoute(val password: String, val email: String)
