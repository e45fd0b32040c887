/*
 * Serializable key carrying one required password string as its only argument.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailFormRoute(val password: String)
